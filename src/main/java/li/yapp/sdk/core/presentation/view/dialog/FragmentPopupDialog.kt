/*
 * Shows a popup dialog that hosts a child fragment chosen by the router from a URI passed in the
 * arguments. onCreateView builds a transparent vertical layout with a close-button header, a
 * spacer and a container that fills the remaining height. onViewCreated stretches the window. On
 * first creation it places the resolved fragment in the container, or dismisses and shows a toast
 * when there is none. While the dialog is started, any successful redirect dismisses it. Hosted
 * content can call reportContentsFullHeight to center itself vertically.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Space
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.executeWithWindowSize
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton

@AndroidEntryPoint
class FragmentPopupDialog : Hilt_FragmentPopupDialog() {

    companion object {
        /**
         * The URI travels in the arguments rather than a constructor, so it survives when the
         * fragment is recreated; no tag is given.
         */
        fun show(fragmentManager: FragmentManager, apiUri: Uri) {
            FragmentPopupDialog().apply {
                arguments = bundleOf(
                    "api_uri" to apiUri
                )
            }.show(fragmentManager, null)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so these are only non-null while the view
     * exists.
     */
    private var fragmentContainer: FragmentContainerView? = null
    private var headerView: ComposeView? = null

    @Inject
    lateinit var router: Router

    /**
     * Falls back to Uri.EMPTY when there are no arguments or the stored value is not a Uri; API 33
     * and later use the typed overload.
     */
    private val apiUri: Uri by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("api_uri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("api_uri") as? Uri
            }
        } ?: Uri.EMPTY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayout = requireContext().run {
        // Kept in a field so reportContentsFullHeight can subtract the header's measured height.
        headerView = ComposeView(this).apply {
            setContent {
                Box(contentAlignment = Alignment.TopEnd) {
                    PopupCloseButton(modifier = Modifier.wrapContentSize().clickable {
                        dismiss()
                    })
                }
            }
        }
        LinearLayout(this).apply {
            // The same margin pads all four sides and sizes the spacer, so the layout holds three
            // vertical margins in total.
            val popupWindowMargin = resources.getDimensionPixelSize(
                R.dimen.popup_window_margin
            )
            setPadding(
                popupWindowMargin,
                popupWindowMargin,
                popupWindowMargin,
                popupWindowMargin
            )
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.TRANSPARENT)
            addView(headerView)
            addView(
                Space(context),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    popupWindowMargin,
                )
            )
            // A height of 0 with weight 1 makes the container take whatever height the header,
            // spacer and padding leave.
            addView(
                FragmentContainerView(context).apply {
                    id = R.id.popup_dialog_fragment_container
                    fragmentContainer = this
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    1f,
                )
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title feature must be removed before content is attached to the window.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentContainer = null
        headerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Height is always full screen; width becomes MATCH_PARENT only if executeWithWindowSize
        // runs the lambda.
        dialog?.window?.attributes?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            activity?.executeWithWindowSize({
                width = ViewGroup.LayoutParams.MATCH_PARENT
            })
        }.also {
            // Writing the attributes back is what applies the changed sizes to the window.
            dialog?.window?.attributes = it
        }
        // Without a window background, the transparent layout lets the screen behind show through
        // the margins.
        dialog?.window?.setBackgroundDrawable(null)

        // After recreation the child fragment manager restores the earlier child, so it is
        // resolved only once.
        if (savedInstanceState == null) {
            val fragment = router.resolveFragment(
                requireContext(),
                apiUri,
                "application/json",
            )
            if (fragment != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.popup_dialog_fragment_container, fragment)
                    .commit()
            } else {
                dismiss()
                Toast.makeText(this.context, R.string.no_data_found, Toast.LENGTH_LONG).show()
            }
        }

        // Launched in the view scope so it ends with the view; collection pauses below STARTED and
        // resumes on restart.
        viewLifecycleOwner.lifecycleScope.launch {
            this@FragmentPopupDialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                router.observeRoutingResult().collect {
                    if (it is Router.RedirectResult.Success) {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Adjusts the vertical padding of the popup so that contents of [maxHeight] are centered.
     * Runs once the fragment container has been laid out.
     */
    fun reportContentsFullHeight(maxHeight: Dp) {
        // Does nothing if the view is gone; the work waits until the container has been laid out.
        val fragmentContainer = fragmentContainer ?: return
        fragmentContainer.doOnLayout {
            val windowView = view ?: return@doOnLayout
            val popupWindowMargin = resources.getDimensionPixelSize(
                R.dimen.popup_window_margin
            )
            val maxHeightPx = maxHeight.toPixel(resources)
            // Example: window 2000, margin 40, header 100, content 1000 gives
            // 2000-120-100-1000=780, so padding becomes 40+390=430. Taller content gives a
            // negative shift, and the padding stays at the margin.
            val shiftDy = windowView.height - popupWindowMargin * 3 - (headerView?.height ?: 0) - maxHeightPx
            // Differences of a pixel or less are ignored, to avoid padding churn from rounding.
            if (abs(shiftDy) <= 1) return@doOnLayout
            val newPaddingVertical = popupWindowMargin + max(shiftDy / 2, 0)
            // Skips setPadding when nothing changes, avoiding a needless relayout.
            if (newPaddingVertical == windowView.paddingTop) return@doOnLayout
            windowView.setPadding(
                windowView.paddingLeft,
                newPaddingVertical,
                windowView.paddingRight,
                newPaddingVertical,
            )
            // The child's view is asked to lay out again so it fits the container's new height.
            this.fragmentContainer?.getFragment<Fragment>()?.view?.requestLayout()
        }
    }

}
