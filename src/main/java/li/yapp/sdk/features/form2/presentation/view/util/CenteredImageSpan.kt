/*
 * ImageSpan that draws its drawable vertically centered in the line. draw works out a new bottom
 * edge from the font metrics and the drawable's height, then hands it to the bottom-aligned base
 * draw in place of the line's bottom. The drawable is held weakly so that repeated draws can reuse
 * it.
 */
package li.yapp.sdk.features.form2.presentation.view.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

/**
 * [ImageSpan] that draws its drawable vertically centered within the line's font height.
 */
internal class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM) {

    /**
     * This weak cache lets draw skip re-fetching the drawable while it is still reachable; once it
     * is collected, the next draw fetches it again.
     */
    private var cachedDrawable: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        (cachedDrawable?.get() ?: drawable.also { cachedDrawable = WeakReference(it) })?.let { d ->
            val transY = bottom - (paint.fontMetricsInt.bottom - paint.fontMetricsInt.top - d.bounds.height()) / 2
            // For example, with bottom 100, font height 20 and drawable height 12, transY is 100 -
            // (20 - 12) / 2 = 96. The drawable is then drawn from 84 to 96.
            super.draw(canvas, text, start, end, x, transY - d.bounds.height(), y, transY, paint)
        }
    }
}
