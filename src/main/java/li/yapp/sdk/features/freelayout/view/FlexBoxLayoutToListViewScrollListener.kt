/*
 * Adapts RecyclerView scroll callbacks to an AbsListView.OnScrollListener, so list-style listeners
 * work with a Flexbox-laid-out RecyclerView. Scroll states are translated one to one, and position
 * updates are computed from the FlexboxLayoutManager and forwarded only when they differ from the
 * last values sent. The AbsListView argument is always passed as null.
 */
package li.yapp.sdk.features.freelayout.view

import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class FlexBoxLayoutToListViewScrollListener(private val scrollListener: AbsListView.OnScrollListener) : RecyclerView.OnScrollListener() {
    /**
     * Last values forwarded; -1 makes the first onScrolled always report, since the computed
     * visibleItemCount is never negative.
     */
    private var firstVisibleItem = -1
    private var visibleItemCount = -1
    private var totalItemCount = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val listViewScrollState = when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            RecyclerView.SCROLL_STATE_SETTLING -> AbsListView.OnScrollListener.SCROLL_STATE_FLING
            RecyclerView.SCROLL_STATE_IDLE -> AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            else -> UNKNOWN_SCROLL_STATE
        }
        scrollListener.onScrollStateChanged(null, listViewScrollState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws ClassCastException unless the RecyclerView uses a FlexboxLayoutManager.
        val fLayoutManager = recyclerView.layoutManager as FlexboxLayoutManager
        val firstVisibleItem = fLayoutManager.findFirstVisibleItemPosition()
        // This is last minus first plus one, so one fully visible item gives 1, and no visible items
        // (-1 and -1) gives 0.
        val lastVisibleItem = fLayoutManager.findLastVisibleItemPosition()
        // For example, first 3 and last 7 give 5.
        val visibleItemCount = if (firstVisibleItem == RecyclerView.NO_POSITION) 0 else Math.abs(lastVisibleItem - firstVisibleItem) + 1
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
        // Skips repeated reports, so the wrapped listener sees each change once.
        if ((firstVisibleItem != this.firstVisibleItem) || (visibleItemCount != this.visibleItemCount) || (totalItemCount != this.totalItemCount)) {
            scrollListener.onScroll(null, firstVisibleItem, visibleItemCount, totalItemCount)
            this.firstVisibleItem = firstVisibleItem
            this.visibleItemCount = visibleItemCount
            this.totalItemCount = totalItemCount
        }
    }

    companion object {
        const val UNKNOWN_SCROLL_STATE = Int.MIN_VALUE
    }
}
