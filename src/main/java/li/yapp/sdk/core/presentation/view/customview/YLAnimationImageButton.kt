/*
 * An image button that scales itself on touch: it grows to 1.3x while pressed, returns to 1x on
 * release, and also holds a separate shrink-and-restore click pulse. Each constructor runs init
 * and then builds the three AnimatorSets once, and setPressed starts the press or release set as
 * the pressed state changes.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageButton
import app.view.lottie.ClickDispatcher

class YLAnimationImageButton : AppCompatImageButton {

    constructor(context: Context) : super(context) {
        init()
        pressAnimation = getPressAnimation()
        releaseAnimation = getReleaseAnimation()
        clickAnimation = getClickAnimation()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        pressAnimation = getPressAnimation()
        releaseAnimation = getReleaseAnimation()
        clickAnimation = getClickAnimation()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
        pressAnimation = getPressAnimation()
        releaseAnimation = getReleaseAnimation()
        clickAnimation = getClickAnimation()
    }

    private val pressAnimation: AnimatorSet
    private val releaseAnimation: AnimatorSet
    @JvmField internal val clickAnimation: AnimatorSet
    var onAnimationClickListener: View.OnClickListener? = null

    fun init(){
        // A colour of 0 is fully transparent, which removes the default button background.
        setBackgroundColor(0)
        setOnClickListener(ClickDispatcher(0, this))
    }

    private fun getPressAnimation(): AnimatorSet{
        return createScaleAnimation(150, 1.3F)
    }

    private fun getReleaseAnimation(): AnimatorSet{
        return createScaleAnimation(150, 1F)
    }

    private fun getClickAnimation():AnimatorSet{
        // Shrinks to 0.9 over 100 ms, then returns to 1 over 100 ms. The 150 ms start delay equals
        // the release animation's length, so the pulse ends 350 ms after it starts.
        val animatorSetSmall: AnimatorSet = createScaleAnimation(100, 0.9F)
        val animatorSetLarge: AnimatorSet = createScaleAnimation(100, 1F)


        return AnimatorSet()
            .apply {
                playSequentially(animatorSetSmall, animatorSetLarge)
                startDelay = 150
            }
    }

    private fun createScaleAnimation(duration:Long, scale: Float):AnimatorSet{
        // ofFloat with a single value animates from the current scale to that value, so each set
        // continues from wherever the previous one stopped.
        val scaleXButton = ObjectAnimator.ofFloat(this, "scaleX", scale).apply { interpolator = AccelerateDecelerateInterpolator() }
        val scaleYButton = ObjectAnimator.ofFloat(this, "scaleY", scale).apply { interpolator = AccelerateDecelerateInterpolator() }

        val animatorSet = AnimatorSet().apply {
            this.duration = duration
            playTogether(scaleXButton, scaleYButton)
        }
        return animatorSet
    }

    override fun setPressed(pressed: Boolean) {
        if(pressed){
            pressAnimation.start()

        }else{
            // The release animation is skipped when the view was not clickable at the moment of
            // release, and clickability is then forced on whatever the pressed state.
            if(isClickable){
                releaseAnimation.start()
            }
        }
        isClickable = true
        super.setPressed(pressed)
    }
}
