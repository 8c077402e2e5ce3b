/*
 * A ViewPager whose swipe paging can be switched off. While scrollable is false, both touch hooks
 * return false without passing the event on.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * カテゴリ階層のページャー。setScrollable(false) の間は指でページを送れず、ページはコードから
 * setCurrentItem で切り替える。
 */
class YLValviLiaCategoryViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    /**
     * Not intercepting keeps touches flowing to child views, so rows stay tappable while swiping
     * is off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)
}
