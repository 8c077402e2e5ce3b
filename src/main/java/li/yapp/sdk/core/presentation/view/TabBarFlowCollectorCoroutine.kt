/*
 * Redraws the tab bar with the latest items and design once both flows have emitted, and again
 * whenever either one changes.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun YLMainActivity.tabBarFlowCollectorCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        combine(viewModel.tabBarItems, viewModel.applicationDesignSettings) { list, design ->
            tabBar?.draw(list, design.tabBar)
        }.collect()
    }
}
