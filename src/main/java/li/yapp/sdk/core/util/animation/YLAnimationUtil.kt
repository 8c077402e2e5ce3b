package li.yapp.sdk.core.util.animation

import android.animation.Animator
import android.view.View

/**
 * Small view animations shared by the screens.
 */
object YLAnimationUtil {

    /**
     * A screen that shows a view only while an animation runs and removes it afterwards.
     */
    interface AnimationCallback {
        fun removeAnimationView()
    }

    /**
     * Fades the view in from transparent; onStart runs when the fade starts, so it can make the
     * view visible.
     */
    fun fadeIn(view: View, onStart: () -> Unit, duration: Long) {
        // Alpha is reset before the fade, so it always runs from fully transparent even if the
        // view was left partly visible.
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withStartAction { onStart() }
            .start()
    }

    /**
     * Moves the view to the given translation.
     */
    fun move(view: View, translationX: Float, translationY: Float, listener: Animator.AnimatorListener?, duration: Long) {
        // A view has a single ViewPropertyAnimator, so this listener replaces any set by an
        // earlier animate() call, and null clears it.
        view.animate()
            .translationX(translationX)
            .translationY(translationY)
            .setDuration(duration)
            .setListener(listener)
            .start()
    }
}
