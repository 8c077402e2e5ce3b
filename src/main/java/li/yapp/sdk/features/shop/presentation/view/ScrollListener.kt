package li.yapp.sdk.features.shop.presentation.view

import androidx.recyclerview.widget.RecyclerView
import tl.a0_2

class ScrollListener(
    private val stateHolder: a0_2,
    private val fragment: YLShopListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Acts only when the scroll state actually changes; the stored value is the previous
        // state, so leaving idle drops search focus and hides the keyboard.
        if (stateHolder.y != newState) {
            if (stateHolder.y == RecyclerView.SCROLL_STATE_IDLE && fragment.binding.searchBarText.isFocusable) {
                fragment.binding.root.requestFocus()
                fragment.hideSoftwareKeyboard(fragment.binding.searchBarText)
            }
        }
        stateHolder.y = newState
    }
}
