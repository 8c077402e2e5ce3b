/*
 * Runs once, after the first global layout of the item image. It unregisters itself, then starts
 * `YLAnimationUtil.move` on the image with the arguments `0f`, `0f` and `200`. It switches swiping
 * back on in the owning pager dialog when that animation ends or is cancelled.
 */
package li.yapp.sdk.features.valvilia.presentation.view.dialog

import android.animation.Animator
import android.view.ViewTreeObserver
import li.yapp.sdk.core.util.animation.YLAnimationUtil
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog.YLValviLiaImageFragment

/**
 * 画像のレイアウト完了リスナー
 */
class YLValviLiaImageLayoutListener(
    private val fragment:YLValviLiaImageFragment
): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val binding = fragment.binding
        // Removing itself first keeps later layout passes from restarting the animation.
        binding.itemImage.viewTreeObserver.removeOnGlobalLayoutListener(this)

        YLAnimationUtil.move(binding.itemImage,
            0f,
            0f,
            object: Animator.AnimatorListener {
                // Cancellation re-enables swiping as well, so an interrupted animation does not
                // leave the pager unable to swipe.
                override fun onAnimationCancel(animator: Animator) {
                    fragment.dialogFragment.changeSwipeEnable(true)
                }

                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    fragment.dialogFragment.changeSwipeEnable(true)
                }

                override fun onAnimationRepeat(animator: Animator) {}
            },
            200
        )
    }
}
