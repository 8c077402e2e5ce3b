/*
 * Builds on YLLottieSwitchView but ignores all touches, so the on/off animation toggles only
 * through click(). Callers can replace the animator listeners on both icons and recolour both
 * icons' borders and fills once their compositions load.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.lottie.model.KeyPath
import app.view.lottie.LottieBorderFilterListener
import app.view.lottie.LottieBorderTintListener
import app.view.lottie.LottieStringTintListener
import app.view.lottie.LottieTintListener

class LottieLikeView constructor(
    context: Context,
    attrs: AttributeSet
) : YLLottieSwitchView(context, attrs) {

    /**
     * Because this returns false for ACTION_DOWN as well, the parent sends none of the rest of the
     * gesture, and the inherited ACTION_UP toggle never runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //LottieLikeViewは独自にタッチ挙動を実装しているので標準のタッチイベントを無効化する
        return false
    }

    // On / Off 両方のアニメーションリスナーを差し替える
    fun setAnimationListener(animationListener: AnimatorListenerAdapter) {
        // removeAllAnimatorListeners drops every listener on the icon, so after this call the
        // given adapter is the only one on each icon.
        binding.switchOnIcon.apply {
            removeAllAnimatorListeners()
            addAnimatorListener(animationListener)
        }

        binding.switchOffIcon.apply {
            removeAllAnimatorListeners()
            addAnimatorListener(animationListener)
        }
    }

    // 枠線の色を設定する
    fun setBorderColor(
        color: Int,
        borderKeyPath: KeyPath = KeyPath("line", "**")
    ) {
        // The on and off icons get different listener classes for the same key path and colour.
        // Listeners are added, not replaced, so each call registers another pair.
        binding.switchOnIcon.addLottieOnCompositionLoadedListener(
            LottieBorderTintListener(
                binding.switchOnIcon,
                borderKeyPath,
                color
            )
        )

        binding.switchOffIcon.addLottieOnCompositionLoadedListener(
            LottieBorderFilterListener(
                binding.switchOffIcon,
                borderKeyPath,
                color
            )
        )
    }

    fun setTintColor(
        color: Int,
        tintKeyPath: KeyPath = KeyPath("fill", "**")
    ) {
        binding.switchOnIcon.addLottieOnCompositionLoadedListener(
            LottieTintListener(
                binding.switchOnIcon,
                tintKeyPath,
                color
            )
        )

        binding.switchOffIcon.addLottieOnCompositionLoadedListener(
            LottieStringTintListener(
                binding.switchOffIcon,
                tintKeyPath,
                color
            )
        )
    }

    /**
     * Runs the same toggle, animation and click-listener call that the base class runs on
     * ACTION_UP.
     */
    fun click() {
        onClickLottie(this)
    }
}
