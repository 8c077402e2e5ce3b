/*
 * A base dialog with a transparent theme, no title bar, and closing on an outside touch. Once its
 * view exists, it tints the status bar from the app's design settings.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.setStatusBarColor

@AndroidEntryPoint
open class FullScreenDialog() : Hilt_FullScreenDialog() {

    companion object

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    override fun getTheme(): Int {
        return R.style.TransparencyDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Objects.toString(savedInstanceState)
        // Builds a plain Dialog with getTheme(), so subclasses that override getTheme change its
        // style.
        return Dialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(true)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is left untouched when getOrNull yields no settings.
        applicationDesignSettingsUseCase.getOrNull()?.let {
            dialog?.window?.setStatusBarColor(
                argb = it.statusBar.backgroundColor,
                style = it.statusBar.style
            )
        }
    }

}
