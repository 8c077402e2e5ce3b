/*
 * Lets a caller swap in a custom navigation bar view, built once from the bar container and the
 * current button data.
 */
package li.yapp.sdk.core.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLNavigationBar

internal fun YLMainActivity.observeActionBarCustomizeCoroutine(customize: (
    ViewGroup,
    buttonDataList: List<YLNavigationBar.NavigationBarButtonData>
) -> View?) {
    val base = binding.navigationBarContainer
    lifecycleScope.launch {
        // first() waits for a single button list, so later changes never reach customize.
        val buttonDataList = viewModel.navigationBarButtons.first()
        // A null view from customize leads to resetNavigationBar instead of replaceNavigationBar.
        customize(base, buttonDataList)
            ?.let { replaceNavigationBar(it) }
            ?: resetNavigationBar()
    }
}
