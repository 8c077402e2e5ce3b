/*
 * Hides the given image view by setting it GONE when an animation ends; with a null view nothing
 * happens, and the start and repeat callbacks do nothing.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

class FadeOutAnimationListener(private val view: ImageView?) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        view?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
