/*
 * Shows form progress as a row of circular dots over a line that grows from the first dot to the
 * selected one, with a translucent ring around the selected dot. Setting appearance builds the
 * answered and unanswered dot drawables, and setting appearance or count rebuilds the child views,
 * which only appear once appearance is non-null and count is positive. selectIndex recolours the
 * dots, animates the line's horizontal scale and moves the ring, and waits for the next layout if
 * the view is not laid out yet. onLayout recomputes the dot spacing from the measured width and
 * reapplies it to the margins, the line width and the ring position.
 */
package li.yapp.sdk.features.form2.presentation.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.IndicatorAppearance

class Form2IndicatorView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val dotSize = context.resources.getDimensionPixelSize(R.dimen.form2_indicator_dot_size)
    private val dotMargin = context.resources.getDimensionPixelSize(R.dimen.form2_indicator_dot_margin)
    /**
     * Gap between dots; it starts at dotMargin and computeDotSpacing shrinks it when the width
     * cannot fit count dots at that margin.
     */
    private var dotSpacing = dotMargin

    /**
     * These views are created only by buildViews, when appearance is set and count is positive.
     */
    private lateinit var line: View
    private lateinit var dots: LinearLayout
    private lateinit var backEffect: View

    private var answeredDrawable: GradientDrawable? = null
    private var unansweredDrawable: GradientDrawable? = null

    /**
     * start as 0 index
     */
    var selectIndex: Int = 0
        set(value) {
            // The early return keeps the same index from replaying the animations.
            if (field == value) {
                return
            }

            val appearance = this.appearance

            if (appearance != null) {
                // An index at or past count skips all visual updates but is still stored below;
                // with appearance null the value is likewise only stored, for the next buildViews.
                if (value < count) {
                    // color update
                    dots.children.forEachIndexed { index, view ->
                        if (view is ImageView) {
                            // Dots before the new index turn answered at once, and the selected
                            // dot turns answered only when the line animation ends.
                            view.setImageDrawable(
                                if (index < value) {
                                    answeredDrawable
                                } else {
                                    unansweredDrawable
                                }
                            )
                        }
                    }
                    // indicator line and back effect view update
                    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                        // Before the first layout, or while a layout is pending, the line and ring
                        // sizes are stale, so the animation waits for the next layout change; the
                        // listener removes itself so it runs once.
                        addOnLayoutChangeListener(object : OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                v?.removeOnLayoutChangeListener(this)
                                // The line scale is the selected fraction of the full width: count
                                // 5 and value 2 give 0.5, and pivotX 0 makes the line grow from
                                // the first dot.
                                val selectedScaleX = value.toFloat() / (count - 1)
                                line.animate()
                                    .setDuration(100)
                                    .scaleX(selectedScaleX)
                                    .withEndAction { (dots.getChildAt(value) as? ImageView)?.setImageDrawable(answeredDrawable) }
                                // The ring shrinks to nothing over 100 ms, then moveBackEffect
                                // repositions and regrows it; by then the setter has stored the
                                // new index that moveBackEffect reads.
                                backEffect.animate()
                                    .setDuration(100)
                                    .scaleX(0f)
                                    .scaleY(0f)
                                    .withEndAction { moveBackEffect() }
                            }
                        })
                    } else {
                        val selectedScaleX = value.toFloat() / (count - 1)
                        line.animate()
                            .setDuration(100)
                            .scaleX(selectedScaleX)
                            .withEndAction { (dots.getChildAt(value) as? ImageView)?.setImageDrawable(answeredDrawable) }
                        backEffect.animate()
                            .setDuration(100)
                            .scaleX(0f)
                            .scaleY(0f)
                            .withEndAction { moveBackEffect() }
                    }
                }
            }

            field = value
        }

    /** Centres the back effect on the selected dot and grows it back. */
    private fun moveBackEffect() {
        // Translation is relative to the ring's centred position: the offset moves it to the first
        // dot's centre, and each index adds one dot plus one gap. With dotSize 10, spacing 6 and
        // count 3, the width is 42 and the offset is -16, so index 2 gives 16, the centre of the
        // third dot.
        val offset = (-indicatorWidth + dotSize).toFloat() / 2
        backEffect.translationX = offset + selectIndex * (dotSpacing + dotSize)
        backEffect.animate().setDuration(100L).scaleX(1.0f).scaleY(1.0f)
    }

    var count: Int = 0
        set(value) {
            field = value
            buildViews()
        }

    var appearance: IndicatorAppearance? = null
        set(value) {
            field = value
            if (value != null) {
                // The intrinsic size makes the wrap_content ImageViews exactly one dot across, and
                // a corner radius of half the size turns each drawable into a circle.
                val size = context.resources.getDimensionPixelSize(R.dimen.form2_indicator_dot_size)
                answeredDrawable = GradientDrawable().apply {
                    setColor(value.colorAnswered)
                    setSize(size, size)
                    cornerRadius = size.toFloat() / 2
                }
                unansweredDrawable = GradientDrawable().apply {
                    setColor(value.colorUnAnswered)
                    setSize(size, size)
                    cornerRadius = size.toFloat() / 2
                }
            } else {
                answeredDrawable = null
                unansweredDrawable = null
            }
            buildViews()
        }

    /**
     * computes indicator width in pixels
     */
    val indicatorWidth: Int
        get() {
            // Dots plus the gaps between them: count 3, dotSize 10 and spacing 6 give 42.
            return dotSize * count + (count - 1) * dotSpacing
        }

    private fun computeDotSpacing(measuredWidth: Int): Int {
        return if (count > 1) {
            val availableWidth = measuredWidth - paddingLeft - paddingRight
            // Fits count dots into the padded width, capped at dotMargin: width 100, no padding,
            // dotSize 10 and count 5 give (100 - 50) / 4 = 12, which is used when dotMargin is
            // larger. A single dot keeps dotMargin.
            minOf((availableWidth - dotSize * count) / (count - 1), dotMargin)
        } else {
            dotMargin
        }
    }

    fun buildViews() {
        // Old children are removed even when the early returns below leave the view empty.
        removeAllViews()

        val appearance = this.appearance ?: return
        if (count <= 0) {
            return
        }

        // Before the first layout, width is 0, so this spacing is provisional; onLayout replaces
        // it using measuredWidth.
        dotSpacing = computeDotSpacing(
            width
        )
        // back effect
        backEffect = View(context).apply {
            val backEffectSize = context.resources.getDimensionPixelSize(R.dimen.form2_indicator_back_effect_size)
            layoutParams = LayoutParams(
                backEffectSize,
                backEffectSize,
                android.view.Gravity.CENTER
            )
            val circleDrawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                val answeredColor = appearance.colorAnswered
                // The ring stroke uses the answered colour at 40 percent of its alpha; for
                // example, alpha 255 becomes 102.
                val backEffectColor = Color.argb(
                    (Color.alpha(answeredColor) * 0.4f).toInt(),
                    Color.red(answeredColor),
                    Color.green(answeredColor),
                    Color.blue(answeredColor)
                )
                setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.form2_indicator_back_effect_line_width),
                    backEffectColor
                )
            }
            background = circleDrawable
            // Same placement as moveBackEffect, so a rebuild puts the ring on the selected dot
            // without animating.
            translationX = (-indicatorWidth + dotSize).toFloat() / 2 + (dotSpacing + dotSize) * selectIndex
        }

        // line
        line = View(context).apply {
            layoutParams = LayoutParams(
                indicatorWidth,
                context.resources.getDimensionPixelSize(R.dimen.form2_indicator_line_height),
                android.view.Gravity.CENTER
            )
            background = ColorDrawable(appearance.colorAnswered)
            pivotX = 0f
            // A single dot has no line to fill, so the scale stays 0.
            scaleX = if (count > 1) {
                selectIndex.toFloat() / (count - 1)
            } else {
                0f
            }
        }

        dots = LinearLayout(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER
            )

            for (index in 0 until count) {
                ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only the gaps between dots get a margin, which matches the count - 1
                        // gaps in indicatorWidth.
                        leftMargin = if (index != 0) dotSpacing else 0
                    }
                    setImageDrawable(
                        if (index <= selectIndex) {
                            answeredDrawable
                        } else {
                            unansweredDrawable
                        }
                    )
                    addView(this)
                }
            }
        }

        // Add order sets draw order: the ring at the back, then the line, with the dots on top,
        // all three centred in the frame.
        addView(backEffect)
        addView(line)
        addView(dots)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val dotSpacing = computeDotSpacing(
            measuredWidth
        )
        // Only a changed spacing triggers the updates, because reassigning layout params requests
        // another layout; an unchanged value ends that cycle.
        if (this.dotSpacing != dotSpacing) {
            this.dotSpacing = dotSpacing
            backEffect.translationX = (-indicatorWidth + dotSize).toFloat() / 2 + (dotSpacing + dotSize) * selectIndex
            dots.children.forEachIndexed { index, view ->
                (view.layoutParams as LinearLayout.LayoutParams).let {
                    it.leftMargin = if (index != 0) dotSpacing else 0
                    view.layoutParams = it
                }
            }
            line.run {
                val lp = layoutParams
                lp.width = indicatorWidth
                layoutParams = lp
            }
        }
    }
}
