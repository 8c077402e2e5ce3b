/*
 * Shows the check-in completion dialog. show replaces any existing instance under a fixed tag and
 * passes title, message and action as arguments. onCreateDialog builds a title-less themed dialog
 * from those arguments, and onResume starts the completion frame animation. The action string
 * goes, together with this dialog, to a CheckinDialogClickListener on the stamp button.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.Router
import app.calmerio.CheckinDialogClickListener
import timber.log.Timber

@AndroidEntryPoint
internal class YLCheckinDialog : Hilt_YLCheckinDialog() {

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, message: String, action: String) {
            // commitNow removes the old dialog synchronously, so only one copy exists when the new
            // one is shown under the same tag.
            fragmentManager.findFragmentByTag(CHECKIN_DIALOG_TAG)?.let {
                with(fragmentManager.beginTransaction()) {
                    remove(it)
                    commitNow()
                }
            }

            val checkinDialog =
                YLCheckinDialog().apply {
                    arguments = bundleOf(
                        ARGS_TITLE to title,
                        ARGS_MESSAGE to message,
                        ARGS_ACTION to action
                    )
                }

            checkinDialog.show(fragmentManager, CHECKIN_DIALOG_TAG)
        }

        private const val CHECKIN_DIALOG_TAG = "CHECKIN_DIALOG_CHECKIN_DIALOG_TAG"

        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_ACTION = "ARGS_ACTION"
    }

    @Inject
    lateinit var router: Router

    /**
     * Stored in onCreateDialog so onResume can start it; it stays null if the fallback dialog was
     * used.
     */
    private var checkinAnimation: AnimationDrawable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.d("onCreateDialog $savedInstanceState")
        // Without an activity or a window it falls back to the default dialog and skips all
        // content setup.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(activity, R.style.YLDialogTheme)
        val window = dialog.window ?: return super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        // requestFeature must come before setContentView, otherwise the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(R.layout.dialog_checkin)

        Timber.d("dialog : $dialog")

        val args = arguments
        // Missing arguments become empty strings rather than nulls.
        val title = args?.getString(ARGS_TITLE, "") ?: ""
        val message = args?.getString(ARGS_MESSAGE, "") ?: ""
        val action = args?.getString(ARGS_ACTION, "") ?: ""

        // These non-null assertions throw if dialog_checkin lacks the expected ids.
        val contentText = dialog.findViewById<TextView>(R.id.content_text)!!
        val subContentText = dialog.findViewById<TextView>(R.id.sub_content_text)!!
        val getStampButton = dialog.findViewById<Button>(R.id.get_stamp_button)!!

        val checkinCompletion = dialog.findViewById<ImageView>(R.id.checkin_completion)!!

        contentText.text = title
        subContentText.text = message
        getStampButton.setOnClickListener(CheckinDialogClickListener(action, this))
        checkinCompletion.setBackgroundResource(R.drawable.checkin_completion_animation)

        // The cast assumes checkin_completion_animation inflates to an AnimationDrawable and fails
        // otherwise.
        checkinAnimation = checkinCompletion.background as AnimationDrawable

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Started here rather than in onCreateDialog because an AnimationDrawable needs its view
        // attached to a window to run.
        checkinAnimation?.start()
    }
}
