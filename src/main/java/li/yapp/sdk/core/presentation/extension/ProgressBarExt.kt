/*
 * Animates a ProgressBar's progress to a new value over 500 ms on a decelerating curve, and hides
 * the bar after an animation to 100 or more ends.
 */
package li.yapp.sdk.core.presentation.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/**
 * ProgressBarの値を変更するときアニメーションをつけるための関数
 *
 * animationDurationは、500ミリ秒
 *
 * @param newProgress プログレスバーに適用する進捗
 */
fun ProgressBar.updateProgressWithAnimation(newProgress: Int) {
    val animation = ObjectAnimator.ofInt(this, "progress", newProgress).apply {
        val animationDuration: Long = 500
        duration = animationDuration
        interpolator = DecelerateInterpolator()

        // For example, updating to 100 animates up, then resets progress to 0 and sets the bar
        // GONE; nothing here makes it visible again.
        if (newProgress >= 100) {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // アニメーションが完了した後に progress を 0 に設定し、ProgressBar を非表示にする
                    progress = 0
                    visibility = View.GONE
                }
            })
        }
        // Starting this animator cancels any running animator on the same bar and property, so
        // quick successive updates don't overlap.
        setAutoCancel(true)
    }

    // Start the animation
    animation.start()
}
