/*
 * A full-screen dialog fragment that slides and fades its content view in when shown, and out
 * before it closes. onCreate reads the slide offset and the enter delay from resources.
 * onViewCreated places the view offset and transparent, adds the optional child fragment into
 * R.id.content, and starts the enter animation. The back key and animationDismiss run the reverse
 * animation, then post a delayed dismiss, and onDismiss then notifies callBack. Both fragment and
 * callBack are read at use time, so they must be set before the view is created or the dialog is
 * dismissed.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

import li.yapp.sdk.R

class YLSlideFadeDialog : FullScreenDialog() {
    interface CallBack {
        fun onDismiss()
    }

    var callBack: CallBack? = null
    /**
     * Added as a child into R.id.content during onViewCreated; when it is null, the inflated
     * layout is shown with nothing added to it.
     */
    var fragment: Fragment? = null

    override fun getTheme() = R.style.SlideFadeDialogTheme

    /**
     * Both values are filled in onCreate; until then they are 0, so an animation run earlier would
     * neither move nor wait.
     */
    private var translationOffset = 0f
    private var fadeDuration = 0L
    /**
     * Used both as the animation length and as the delay before dismiss, so the dialog closes when
     * the exit animation ends.
     */
    private val slideDuration = 200L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translationOffset = resources.getDimension(R.dimen.slide_fade_dialog_translation_y)
        fadeDuration = resources.getInteger(R.integer.slide_fade_dialog_fade_duration).toLong()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Bundle.getInt gives 0 when the key is absent, so null here only means there are no
        // arguments and the theme background is kept.
        val backgroundColor = arguments?.getInt(ARGS_BACKGROUND_COLOR)
        if (backgroundColor != null && dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(backgroundColor))
        }
        // The back key closes the dialog with the exit animation
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Both key-down and key-up are consumed, but only key-up acts, so one back press
                // starts one exit animation.
                if (event.action == KeyEvent.ACTION_UP) {
                    animationDismiss()
                }
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_slide_fade_in, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These match the "from" values of animate(true), so the view starts hidden and offset
        // instead of flashing at its final place.
        view.translationY = translationOffset
        view.alpha = 0f

        fragment?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.content, it)
            transaction.commit()
        }
        animate(true)
    }

    fun animationDismiss() {
        animate(false)
    }

    fun animate(enter: Boolean) {
        val translationFrom = if (enter) translationOffset else 0f
        val translationTo = if (enter) 0f else translationOffset
        val alphaFrom = if (enter) 0f else 1f
        val alphaTo = if (enter) 1f else 0f
        // Only the enter waits. For example, with fadeDuration 300, the enter runs from 300 ms to
        // 500 ms, while the exit runs from 0 to 200 ms.
        val startDelay = if (enter) fadeDuration else 0L

        val slideAnimator = ObjectAnimator.ofFloat(view, "translationY", translationFrom, translationTo).apply {
            interpolator = DecelerateInterpolator()
        }

        val fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo).apply {
            interpolator = LinearInterpolator()
        }

        // The set's duration overrides both child animators, so slide and fade each take
        // slideDuration together.
        val animatorSet = AnimatorSet().apply {
            playTogether(slideAnimator, fadeAnimator)
            this.startDelay = startDelay
            duration = slideDuration
        }
        animatorSet.start()

        // The exit has no start delay, so a dismiss posted after slideDuration lands as the exit
        // animation finishes.
        if(!enter) {
            Handler().postDelayed({
                dismiss()
            }, slideDuration)
        }
    }

    companion object {
        private const val ARGS_BACKGROUND_COLOR = "ARGS_BACKGROUND_COLOR"

        fun newInstance(@ColorInt backgroundColor: Int): YLSlideFadeDialog {
            return YLSlideFadeDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_BACKGROUND_COLOR, backgroundColor)
                }
            }
        }
    }
}
