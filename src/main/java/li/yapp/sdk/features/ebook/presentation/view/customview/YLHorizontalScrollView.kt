package li.yapp.sdk.features.ebook.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class YLHorizontalScrollView(
    context: Context,
    attrs: AttributeSet?,
) : HorizontalScrollView(context, attrs) {

    /**
     * Stays 0 until enablePaging is called; a drag released before that divides by zero.
     */
    private var pageWidth: Float = 0f
    private var pageScrollPending: Boolean = false
    private var pagePosition: Float = 0f

    var delegate: YLHorizontalScrollViewDelegate? = null

    val currentPage: Int
        get() = pagePosition.toInt()

    fun enablePaging(itemWidth: Float) {
        pageWidth = itemWidth
    }

    // Scroller-driven animation is turned off; the position is set directly
    override fun computeScroll() {
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // Only a real drag arms the snap, so a plain tap never moves the view.
                pageScrollPending = true
            }

            MotionEvent.ACTION_UP -> {
                if (pageScrollPending) {
                    // The fractional page is replaced by the snapped one in scrollToPage, so
                    // currentPage matches the page reported to the delegate.
                    pagePosition = scrollX / pageWidth
                    scrollToPage(pagePosition)
                }
                pageScrollPending = false
            }

            else -> {}
        }
        return super.onTouchEvent(e)
    }

    // Snaps to the nearest page and reports it to the delegate
    fun scrollToPage(page: Float) {
        val x = page.toInt().toFloat()
        // A fraction of exactly 0.5 rounds down: 2.5 snaps to page 2 and 2.6 to page 3.
        val newX = if (page - x > 0.5) {
            (page + 1).toInt() * pageWidth
        } else {
            pageWidth * x
        }
        scrollTo(newX.toInt(), 0)
        pagePosition = (newX / pageWidth).toInt().toFloat()
        // The index is reported even when it equals the previous page.
        delegate?.onHorizontalScrollPageChanged((newX / pageWidth).toInt())
    }
}
