/*
 * Lays out items in a horizontal row and, while a finger is down, turns off user input on the
 * nearest enclosing ViewPager2 so the pager does not take the swipe. The pager is looked up on
 * attach and dropped on detach. touchLocked records whether this view was the one that turned
 * input off, and only in that case is input turned back on when the gesture ends.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import li.yapp.sdk.core.presentation.extension.findParentByClass

/**
 * 横スクロールの[RecyclerView]
 *
 * [ViewPager2]と共に使う際は[ViewPager2.isUserInputEnabled]の値を変えることで
 * 子で横スクロールしているViewもスクロールできるようにする。
 */
class HorizontalRecyclerView : RecyclerView {

    /**
     * Each constructor installs the same horizontal, non-reversed LinearLayoutManager after super
     * returns.
     */
    constructor(context: Context) : super(context) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Null while detached or when there is no ViewPager2 ancestor, and then both touch handlers
     * only forward to super.
     */
    private var viewPager: ViewPager2? = null
    private var touchLocked = false //この変数でここでtouchLockedにしたのか判断する


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager = findParentByClass(ViewPager2::class)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager = null
    }

    /**
     * Handles touch event
     *
     * @param e the touch motion event
     * @return true is touch event is consumed, else false
     *
     * MotionEvent.ACTION_DOWN イベントが発生した時に viewPager に isUserInputEnabled フラグのセットを解除し、
     * touchLocked フラグを設定する
     *
     * MotionEvent.ACTION_UP または MotionEvent.ACTION_CANCEL イベントが発生した時に touchLocked フラグが
     * 設定されていれば viewPager に isUserInputEnabled フラグのセットを true に設定が戻す
     */
    override fun onInterceptTouchEvent(e: MotionEvent) =
        run {
            if (this.viewPager != null) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        viewPager?.run {
                            // Example: if the pager is enabled, it becomes disabled and
                            // touchLocked becomes true. If other code already disabled the pager,
                            // nothing changes, touchLocked stays false, and UP or CANCEL will
                            // leave the pager as it is.
                            if (isUserInputEnabled) {
                                isUserInputEnabled = false
                                touchLocked = true
                            }
                        }
                    }
                    // The end of the gesture is checked here and in onTouchEvent because, once
                    // this RecyclerView starts intercepting, later events go to onTouchEvent
                    // instead of here.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> if (touchLocked) {
                        viewPager?.isUserInputEnabled = true
                        touchLocked = false
                    }
                }
            }
            // The pager change never affects the result, which is still decided by RecyclerView.
            super.onInterceptTouchEvent(e)
        }

    /**
     * MotionEvent.ACTION_UP または MotionEvent.ACTION_CANCEL イベントが発生した時に touchLocked フラグが
     * 設定されていれば viewPager に isUserInputEnabled フラグのセットを true に設定が戻す
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent) =
        run {
            if (this.viewPager != null) {
                when (e.action) {
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> if (touchLocked) {
                        viewPager?.isUserInputEnabled = true
                        touchLocked = false
                    }
                }
            }
            super.onTouchEvent(e)
        }
}
