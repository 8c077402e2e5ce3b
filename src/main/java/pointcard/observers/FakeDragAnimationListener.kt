package pointcard.observers

import android.animation.ValueAnimator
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
        viewPager.fakeDragBy(dragOffset)
    }
}
