package li.yapp.sdk.features.catalog.presentation.view

import android.widget.AbsListView

/**
 * Posted to the product detail list after a drag: with step 2 the list settles on the cell that
 * shows the most of itself, and that product gets focus.
 */
internal class ScrollPostRunnable(
    private val step: Int,
    private val listView: AbsListView,
    private val fragment: YLProductDetailVerticalFragment,
) : Runnable {
    override fun run() {
        if (step == SETTLE_ON_SELECTION) {
            listView.smoothScrollToPositionFromTop(fragment.selectedPosition, 0)
            fragment.reloadItemData()
        }
    }

    companion object {
        private const val SETTLE_ON_SELECTION = 2
    }
}
