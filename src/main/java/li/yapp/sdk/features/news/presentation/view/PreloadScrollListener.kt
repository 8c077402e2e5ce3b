package li.yapp.sdk.features.news.presentation.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader

/**
 * Feeds a RecyclerView's scroll position to Glide's ListPreloader, which was written for list
 * views and reads only the first visible position, the visible count and the total count.
 */
internal class PreloadScrollListener(private val preloader: ListPreloader<*>) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any other layout manager gets no preloading.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        // This counts from positions: a first of 3 and a last of 7 give 4, one less than the 5
        // rows on screen. With nothing visible both are -1 and the count is 0.
        val visible = Math.abs(first - layoutManager.findLastVisibleItemPosition())
        preloader.onScroll(null, first, visible, recyclerView.adapter?.itemCount ?: 0)
    }
}
