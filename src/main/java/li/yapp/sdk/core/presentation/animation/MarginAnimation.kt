/*
 * Moves a view by rewriting its margins on every frame instead of translating how it is drawn.
 * reverse() builds the same run backwards.
 */
package li.yapp.sdk.core.presentation.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Viewのマージンを変更してx、y位置を動かすアニメーション
 */
class MarginAnimation(
    private val view: View,
    /**
     * アニメーションの開始位置X(マージン位置)
     */
    private val startX: Int,
    /**
     * アニメーションの終了位置X(マージン位置)
     */
    private val endX: Int,
    /**
     * アニメーションの開始位置Y(マージン位置)
     */
    private val startY: Int,
    /**
     * アニメーションの終了位置Y(マージン位置)
     */
    private val endY: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // With startX 0, endX 100 and interpolatedTime 0.25, x is 25; toInt() truncates toward
        // zero.
        val x = (startX + (endX - startX) * interpolatedTime).toInt()
        val y = (startY + (endY - startY) * interpolatedTime).toInt()
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Right and bottom take the negated offsets so the opposite edges move the same way,
        // shifting a match-parent view without resizing it; the cast throws if the parent's params
        // are not MarginLayoutParams.
        layoutParams.setMargins(x, y, -x, -y)
        view.layoutParams = layoutParams
        view.requestLayout()
    }

    fun reverse(): MarginAnimation {
        val reverseAnimation = MarginAnimation(view, endX, startX, endY, startY)
        // Copies the duration but not the interpolator or other settings.
        reverseAnimation.duration = duration
        return reverseAnimation
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
