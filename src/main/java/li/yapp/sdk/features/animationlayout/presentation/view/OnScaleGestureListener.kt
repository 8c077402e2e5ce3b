package li.yapp.sdk.features.animationlayout.presentation.view

import android.view.ScaleGestureDetector

/**
 * Turns a finished two-finger scale into a pinch-in (fingers closed, scale below 1) or a pinch-out
 * (fingers opened, scale above 1) and tells the listener set for it.
 */
class OnScaleGestureListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    interface OnPinchInListener {
        fun onPinchIn()
    }

    interface OnPinchOutListener {
        fun onPinchOut()
    }

    private var onPinchInListener: OnPinchInListener? = null
    private var onPinchOutListener: OnPinchOutListener? = null
    private var scale = 1f

    fun setOnPinchInListener(listener: OnPinchInListener?) {
        onPinchInListener = listener
    }

    fun setOnPinchOutListener(listener: OnPinchOutListener?) {
        onPinchOutListener = listener
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Reset at each gesture start, so every pinch is judged on its own.
        scale = 1f
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // scaleFactor is relative to the previous event, so the product gives the total. For
        // example, 0.8 then 0.9 gives 0.72, a pinch-in.
        scale *= detector.scaleFactor
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        when {
            // A total of exactly 1 fires neither listener; a listener that is not set is skipped.
            scale < 1f -> onPinchInListener?.onPinchIn()
            scale > 1f -> onPinchOutListener?.onPinchOut()
        }
    }
}
