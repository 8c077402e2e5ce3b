/*
 * Draws one oval dot per page of a ViewPager and colours the current page's dot darker.
 * setViewPager moves the page listener to the new pager and rebuilds the dots. The dots are
 * rebuilt again whenever dataSetObserver fires and recoloured on each page selection. The observer
 * takes effect only once the caller registers it with the adapter.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * 商品画像ページャーの位置を示す点の列。setViewPager で繋いだページャーのページ数だけ点を並べ、
 * 表示中のページの点を濃くする。dataSetObserver をアダプターに登録するとページ数の変化に追従する。
 */
class YLValviLiaImageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private var viewPager: ViewPager? = null

    val dataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            createDots()
        }
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectDot(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager(viewPager: ViewPager) {
        // Removes the listener from any earlier pager first, so a reused indicator doesn't react
        // to two pagers.
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        createDots()
    }

    private fun createDots() {
        // Clears the old dots before the null check, so with no pager or no adapter the indicator
        // ends up empty.
        removeAllViews()
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: 0
        // 6dp in pixels, truncated. On a 2x screen each dot is 12px with 6px margins on either
        // side, so neighbouring dots sit 12px apart.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DOT_SIZE_DP, resources.displayMetrics).toInt()
        repeat(count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            }, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        // New dots get their colour only here, so without this call they would show no fill until
        // the next page change.
        selectDot(pager.currentItem)
    }

    private fun selectDot(position: Int) {
        for (i in 0 until childCount) {
            ((getChildAt(i).background) as? GradientDrawable)?.setColor(if (i == position) SELECTED_COLOR else UNSELECTED_COLOR)
        }
    }

    companion object {
        private const val DOT_SIZE_DP = 6f
        private val SELECTED_COLOR = Color.parseColor("#555555")
        private val UNSELECTED_COLOR = Color.parseColor("#CCCCCC")
    }
}
