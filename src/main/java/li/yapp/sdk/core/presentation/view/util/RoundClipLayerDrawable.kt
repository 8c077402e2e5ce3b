/*
 * Draws the layers of a LayerDrawable clipped to a rounded rectangle. Each draw renders the layers
 * into one offscreen bitmap and a black GradientDrawable holding the corner radii into a second.
 * It then composites the layers onto that mask with SRC_IN, so only pixels inside the rounded
 * shape reach the target canvas. Both setBounds overloads keep the mask's bounds equal to the
 * drawable's. setCornerRadius and setCornerRadii pass radii straight to the mask.
 */
package li.yapp.sdk.core.presentation.view.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

class RoundClipLayerDrawable(layers: Array<Drawable>) : LayerDrawable(layers) {

    private val maskPaint = Paint()
    /**
     * Only the mask's alpha matters under SRC_IN, so the opaque black never shows in the output.
     */
    private val maskDrawable = GradientDrawable().apply {
        setColor(Color.BLACK)
    }

    /**
     * Each call allocates three ARGB_8888 bitmaps sized to the whole target canvas, not to the
     * bounds, so layers and mask are drawn at their bound coordinates inside them.
     */
    @SuppressLint("CanvasSize")
    override fun draw(canvas: Canvas) {
        // create new bitmap for withMask layer
        val result = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        val resultCanvas = Canvas(result)

        // draw withoutMask layer
        val withoutMask = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        val withoutMaskCanvas = Canvas(withoutMask)
        super.draw(withoutMaskCanvas)

        // draw mask layer
        val maskBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(maskBitmap)
        maskDrawable.draw(maskCanvas)

        // draw result
        val paint = maskPaint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        }
        resultCanvas.drawARGB(0, 0, 0, 0)
        // SRC_OVER lays the mask onto the cleared bitmap first; the following SRC_IN draw then
        // keeps layer pixels only where the mask is opaque.
        resultCanvas.drawBitmap(maskBitmap, 0f, 0f, paint)
        paint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        resultCanvas.drawBitmap(withoutMask, 0f, 0f, paint)

        paint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        }
        // The paint is shared across steps, so its mode is put back to SRC_OVER to blend the
        // finished bitmap normally onto the real canvas.
        canvas.drawBitmap(result, 0f, 0f, paint)
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        // Without this the mask keeps empty bounds, draws nothing, and SRC_IN leaves the result
        // fully transparent.
        maskDrawable.bounds = bounds
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        maskDrawable.setBounds(left, top, right, bottom)
    }

    /**
     * Fills all eight slots, an x and y radius for each of the four corners, with the same value.
     */
    fun setCornerRadius(radius: Float) {
        setCornerRadii(
            floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius
            )
        )
    }

    fun setCornerRadii(radii: FloatArray) {
        maskDrawable.cornerRadii = radii
    }
}
