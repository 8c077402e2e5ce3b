/*
 * Reacts to each screen value from the view model by taking the point card fragment to the
 * matching destination: a login prompt, a full-screen activity, a bottom sheet, an in-app
 * redirect, or an exit. The full-screen, bottom-sheet and app-launch branches start their
 * transition and then report back through onTransitionFinished. PointCard needs no action.
 */
package pointcard.observers

import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Screen

class PointCardScreenObserver(private val fragment: YLPointCardFragment) :
    Observer<YLPointCardViewModel.Screen> {
    override fun onChanged(screen: Screen) {
        when (screen) {
            is Screen.PointCard -> Unit
            is Screen.NotLoggedIn -> if (screen.errorMessage.isNotEmpty()) {
                fragment.context?.showConfirmMessageDialog(
                    message = screen.errorMessage,
                    onDismiss = { LoginPromptAction(
                        fragment,
                        screen
                    ).invoke() },
                    onPositive = null
                )
            } else {
                fragment.handleNotLoggedIn(screen.authInfo)
            }
            is Screen.FullScreen -> {
                val activity = fragment.requireActivity()
                val intent = YLPointCardFullScreenActivity.buildIntent(activity, screen.link.url)
                // When the launcher is null no activity is started, but the view model is still
                // told that the transition finished.
                fragment.fullScreenLauncher?.launch(intent)
                fragment.viewModel.onTransitionFinished()
            }
            is Screen.BottomSheet -> {
                fragment.viewModel.resetBrightness()
                val dialog = YLFragmentBaseBottomSheetDialog.newInstance(screen.link.url)
                dialog.show(fragment.parentFragmentManager, dialog.tag)
                fragment.viewModel.onTransitionFinished()
            }
            is Screen.AppLaunch -> {
                YLRedirectConfig
                    .from(fragment)
                    .fakeEntry(screen.link.url)
                    .redirect()
                fragment.viewModel.onTransitionFinished()
            }
            is Screen.Exit -> if (screen.immediately) {
                fragment.activity?.finish()
            } else {
                fragment.viewBinding?.root?.setTransition(R.id.end_open, R.id.end_close)
                fragment.viewBinding?.root?.transitionToEnd()
            }
        }
    }
}
