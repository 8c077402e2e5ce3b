/*
 * Turns a short tap into a click on a MotionLayout. On a down event it stores the touch point. On
 * an up event it compares the lift point with that stored point and calls performClick only if
 * both axes moved less than 50 dp. The touch still goes to MotionLayout, so its own motion
 * handling keeps running.
 */
package li.yapp.sdk.features.point2.presentation.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent

import androidx.constraintlayout.motion.widget.MotionLayout

import kotlin.math.abs

internal class YLPointCardBackgroundLayout : MotionLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
    )

    /**
     * Holds the last ACTION_DOWN position. It is reused across gestures and only read when the
     * gesture ends.
     */
    private val touchDownPoint = Point()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> touchDownPoint.set(event.x.toInt(), event.y.toInt())
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL,
            -> {
                val touchUpPoint = Point(event.x.toInt(), event.y.toInt())
                // Converts 50 dp to pixels for the current display. For example, at density 3 it
                // gives 150 px, so a lift 149 px away on each axis still counts as a tap.
                val touchSlop = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50F, resources.displayMetrics
                ).toInt()
                // Both axes must move less than the slop; a cancelled gesture never counts as a
                // click.
                if (event.action == MotionEvent.ACTION_UP &&
                    abs(touchUpPoint.x - touchDownPoint.x) < touchSlop &&
                    abs(touchUpPoint.y - touchDownPoint.y) < touchSlop
                ) {
                    performClick()
                }
            }
        }
        // Android sends the rest of a gesture only if ACTION_DOWN returns true. Returning true
        // whenever click listeners exist keeps the up event arriving even when MotionLayout itself
        // declines the touch.
        return super.onTouchEvent(event) || hasOnClickListeners()
    }
}
