/*
 * Animation listener that sets the given view to GONE when the animation ends; a null view is
 * ignored, and start and repeat do nothing.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.view.View
import android.view.animation.Animation

internal class FadeOutListener(private val view: View?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        view?.let { it.visibility = View.GONE }
    }
    override fun onAnimationRepeat(animation: Animation) {}
}
