/*
 * Drives the point card's MotionLayout from the view model's load state. Initial is ignored,
 * Loading snaps to start_open, Loaded animates to end_open, and Error animates to error. Loaded
 * and Error also apply the fetched appearance and tint the close button, and both hide that button
 * when the fragment is a tab bar child.
 */
package pointcard.observers

import android.view.View
import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State.Error
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State.Initial
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State.Loaded
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State.Loading

class PointCardStateObserver(
    private val binding: FragmentPointCardBinding,
    private val fragment: YLPointCardFragment
) :
    Observer<YLPointCardViewModel.State> {
    override fun onChanged(state: State) {
        if (state == Initial) return
        if (state == Loading) {
            binding.root.setTransition(R.id.start_open, R.id.end_open)
            // setState jumps to start_open without animating, with -1 leaving the width and height
            // unspecified, so a following Loaded state animates from there.
            binding.root.setState(R.id.start_open, -1, -1)
            return
        }
        if (state is Loaded) {
            fragment.applyAppearance(state.info.appearance)
            binding.close.setColorFilter(state.info.closeButton.appearance.color)
            binding.root.setTransition(R.id.start_open, R.id.end_open)
            binding.root.transitionToEnd()
            // For a portrait card inside a scroll menu, every constraint set gives the card and
            // its spacer a 300:380 aspect ratio and is applied to the root, so each state keeps
            // the same proportions.
            if (fragment.isScrollMenuChild() && state.info.entry.cardDesign == CardDesign.PORTRAIT) {
                binding.root.constraintSetIds.forEach { stateId ->
                    binding.root.getConstraintSet(stateId)?.let { set ->
                        set.getConstraint(binding.card.id).layout.dimensionRatio = "300:380"
                        set.getConstraint(binding.cardSpace.id).layout.dimensionRatio = "300:380"
                        set.applyTo(binding.root)
                    }
                }
            }
            if (fragment.isTabBarChild()) {
                // Inside a tab bar, the point_card_close transition is disabled as well as the
                // button hidden, so that transition cannot run.
                binding.root.getTransition(R.id.point_card_close)?.isEnabled = false
                binding.close.visibility = View.GONE
            }
            return
        }
        if (state is Error) {
            binding.root.setTransition(R.id.start_open, R.id.error)
            binding.root.transitionToEnd()
            fragment.applyAppearance(state.info.appearance)
            binding.close.setColorFilter(state.info.closeButton.appearance.color)
            if (fragment.isTabBarChild()) {
                binding.close.visibility = View.GONE
            }
            // The error snackbar is attached to the parent fragment's view and is skipped when
            // there is no parent view or no activity.
            fragment.parentFragment?.view?.let { parentView ->
                fragment.activity
                    ?.makeErrorMessageSnackbar(parentView, state.errorType)
                    ?.show()
            }
        }
    }
}
