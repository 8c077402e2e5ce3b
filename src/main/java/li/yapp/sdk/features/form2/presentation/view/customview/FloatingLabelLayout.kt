/*
 * Draws a text label over a frame of input views and moves it between two states: a small label at
 * the top (collapsed) and a larger label centred vertically in the padded area (expanded). Every
 * child except the inner container is routed into that container, whose top padding leaves room
 * for the collapsed label. collapse and expand animate the labelTextSize and labelOffsetY
 * properties with ObjectAnimator, and dispatchDraw paints the label from those values after the
 * children. handleFocusChange collapses the label when the layout or a descendant gains focus, and
 * expands it when focus leaves unless lockCollapsed is set.
 */
package li.yapp.sdk.features.form2.presentation.view.customview

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.view.doOnPreDraw
import app.form2.view.FloatingLabelFocusListener

/**
 * A layout container for label and data input pairs
 *
 * The layout displays description on the center, goes small and fits on the top when view gets focused
 */
class FloatingLabelLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var label: String? = null
    @ColorInt
    var labelTextColor: Int = Color.BLACK
    var collapsedLabelTextSize = 12f
        set(value) {
            field = value
            val textSize = spToPx(value)
            labelPaint.textSize = textSize
            // The top padding equals the collapsed label's ascent height, so the wrapped inputs
            // start just below the label drawn at offset 0.
            labelContainer.setPadding(0, -labelPaint.ascent().toInt(), 0, 0)
        }
    var expandLabelTextSize = 16f
        set(value) {
            field = value
            val textSize = spToPx(value)
            labelPaint.textSize = textSize
            // Full text height (ascent plus descent) of the expanded label, which expand uses to
            // centre it vertically.
            expandLabelHeight = (-labelPaint.ascent() + labelPaint.descent()).toInt()
        }
    @Keep
    var labelTextSize: Float = spToPx(expandLabelTextSize)
        set(value) {
            field = value
            invalidate()
        }
    @Keep
    var labelOffsetY: Int = 0
    var lockCollapsed: Boolean = false
        set(value) {
            field = value
            // Locking while expanded snaps to the collapsed state without animation.
            if (value && !collapsed) {
                collapse(false)
            }
        }

    private val labelPaint = TextPaint().apply {
        typeface = Typeface.DEFAULT
    }
    private var expandLabelHeight = 0

    private var collapsed = true
    private var labelDrawn = false

    private val labelContainer = FrameLayout(context)

    init {
        addView(labelContainer)
        viewTreeObserver.addOnGlobalFocusChangeListener(FloatingLabelFocusListener(this))
        // Applies the initial state with zero duration once the view has been sized, because
        // expand needs the real height.
        doOnPreDraw {
            if (collapsed) {
                collapse(false)
            } else {
                expand(false)
            }
        }
    }

    /**
     * prevents editTexts added in the xml from getting put in the top frame
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Routed children lose the index and params arguments; the init call that adds
        // labelContainer is the case that reaches the frame itself.
        if (child != labelContainer) {
            labelContainer.addView(child)
        } else {
            super.addView(child, index, params)
        }
    }

    private fun spToPx(sp: Float) = sp * context.resources.displayMetrics.scaledDensity

    fun collapse(animate: Boolean) {
        collapsed = true
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("labelTextSize", spToPx(collapsedLabelTextSize)),
            PropertyValuesHolder.ofInt("labelOffsetY", 0)
        ).apply {
            // The duration is zero until the label has been drawn once, so the first state change
            // jumps; after that it animates over 167 ms. Auto-cancel stops a running animator on
            // the same target and properties, so a quick collapse after expand does not fight it.
            duration = if (animate && labelDrawn) 167L else 0L
            setAutoCancel(true)
            start()
        }
    }

    fun expand(animate: Boolean) {
        collapsed = false
        labelPaint.textSize = spToPx(expandLabelTextSize)
        // Centres the label in the padded area; for example, height 100, no padding and
        // expandLabelHeight 20 give labelY 40.
        val labelY = (height - paddingTop - paddingBottom - expandLabelHeight) / 2
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("labelTextSize", spToPx(expandLabelTextSize)),
            PropertyValuesHolder.ofInt("labelOffsetY", labelY)
        ).apply {
            duration = if (animate && labelDrawn) 167L else 0L
            setAutoCancel(true)
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val label = this.label ?: return

        labelPaint.color = labelTextColor
        labelPaint.textSize = labelTextSize
        // ascent is negative, so the baseline sits one ascent below labelOffsetY plus paddingTop,
        // which puts the top of the text at the offset.
        canvas.drawText(
            label,
            0,
            label.length,
            paddingLeft.toFloat(),
            labelOffsetY + paddingTop - labelPaint.ascent(),
            labelPaint
        )
        labelDrawn = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The expanded offset depends on height, so a change in bounds recomputes it.
        if (changed && !collapsed) {
            expand(false)
        }
    }

    companion object {
        @JvmStatic
        fun handleFocusChange(layout: FloatingLabelLayout) {
            // hasFocus is also true when a descendant, such as a wrapped input, holds focus.
            if (layout.hasFocus()) {
                if (!layout.collapsed) {
                    layout.collapse(true)
                }
            } else {
                if (layout.collapsed && !layout.lockCollapsed) {
                    layout.expand(true)
                }
            }
        }
    }
}
