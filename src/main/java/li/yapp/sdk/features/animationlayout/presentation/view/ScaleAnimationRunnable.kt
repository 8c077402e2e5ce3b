/*
 * Runnable that plays a synthetic drag on the flip fragment's touch view by posting itself every
 * 10 ms with a growing offset, then lifts the touch and briefly shows the info image.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent

internal class ScaleAnimationRunnable(
    private val startValue: Int,
    private val downTime: Long,
    private val fragment: YLHomeFlipAnimationFragment,
    private val handler: Handler) : Runnable {
    private var step = 1
    override fun run() {
        // The offset from the start is step squared, so the drag speeds up. With startValue 400
        // the moves land at y 1, 4, 9 … 361, and step 20 gives next 0, which ends the drag.
        val next = startValue.toFloat() - Math.pow(step++.toDouble(), 2.0).toFloat()
        // If startValue is 11 or less, the first step already fails this test and only the
        // ACTION_UP is sent.
        if (next > 10.0f) {
            val motionEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10.0f, startValue.toFloat() - next, 0)
            try {
                fragment.touchEventChanger.dispatchTouchEvent(motionEvent)
            } catch (e: IllegalArgumentException) {
                // ignored; the animation keeps going
            }
            handler.postDelayed(this, 10L)
        } else { //終了＝アニメーション完了
            val motionEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10.0f, 10.0f, 0)
            try {
                fragment.touchEventChanger.dispatchTouchEvent(motionEvent)
            } catch (e: IllegalArgumentException) {
                // ignored; the info image is still shown
            }
            fragment.fadeIn(fragment.infoImageView)

            // The info image fades in now and starts fading out 1500 ms later, on the same
            // handler.
            handler.postDelayed({ fragment.fadeOut(fragment.infoImageView) }, 1500)
        }
    }
}
