package pointcard.observers

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class FakeDragAnimationListener(
    private val dragState: Ref.FloatRef,
    private val viewPager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Feeds the animated value into the pager's fake drag as incremental moves.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val dragVelocity = animator.animatedValue as Float
        // The animated value is cumulative, so the step is the difference from the last value
        // stored in dragState.
        val dragOffset = dragVelocity - dragState.element
        dragState.element = dragVelocity
        // Moves the pager by the animated offset while a fake drag is in progress
        val fakeDrag = viewPager.L
        if (fakeDrag.b.m) {
            fakeDrag.f -= dragOffset
            // Scrolls only whole pixels and keeps the fractional rest in the total; e.g. a total
            // of 10.6 with 10 already applied scrolls 1 and records 11.
            val roundedDrag = Math.round(fakeDrag.f - fakeDrag.g)
            fakeDrag.g += roundedDrag
            val time = SystemClock.uptimeMillis()
            val isHorizontal = fakeDrag.a.orientation == ViewPager2.ORIENTATION_HORIZONTAL
            val x: Float = if (isHorizontal) fakeDrag.f else 0f
            val y: Float = if (isHorizontal) 0f else fakeDrag.f
            fakeDrag.c.scrollBy(if (isHorizontal) roundedDrag else 0, if (isHorizontal) 0 else roundedDrag)
            val event = MotionEvent.obtain(
                fakeDrag.h,
                time,
                MotionEvent.ACTION_MOVE,
                x,
                y,
                0,
            )
            // The synthetic move event is recycled after the velocity tracker records it.
            fakeDrag.d.addMovement(event)
            event.recycle()
        }
    }
}
