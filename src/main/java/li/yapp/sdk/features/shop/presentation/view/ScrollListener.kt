/*
 * Drops search-bar focus and hides the soft keyboard when the list starts scrolling, keeping the
 * last scroll state in a shared IntRef.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollListener(
    private val stateHolder: Ref.IntRef,
    private val fragment: YLShopListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (stateHolder.element != newState) {
            // Fires only on leaving idle, so once per scroll start.
            if (stateHolder.element == RecyclerView.SCROLL_STATE_IDLE && fragment.binding.searchBarText.isFocusable) {
                fragment.binding.root.requestFocus()
                fragment.hideSoftwareKeyboard(fragment.binding.searchBarText)
            }
        }
        stateHolder.element = newState
    }
}
