/*
 * Redraws the navigation bar with right-side buttons built from each emitted button list.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun YLMainActivity.navigationBarFlowCollectorCoroutine() {
    // Collection runs only while the activity is at least STARTED, and restarts when it returns to
    // that state.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.navigationBarButtons.collect { list ->
            navigationBar.draw(
                base = binding.mainNavigationBarLayout,
                rightView = navigationBar.createRightNavigationButtonsView(list)
            )
        }
    }
}
