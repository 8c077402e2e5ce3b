/*
 * Coil transformation that center-crops a bitmap to a square whose side is the shorter edge,
 * drawing into a new ARGB_8888 bitmap; the requested size is not used.
 */
package li.yapp.sdk.core.presentation.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import kotlin.math.min
import coil.size.Size
import coil.transform.Transformation

class SquareCropTransformation : Transformation {
    /**
     * Cache key, equality and hash depend only on the class, so Coil treats every instance as the
     * same transformation.
     */
    override val cacheKey: String = SquareCropTransformation::class.java.name

    companion object {
        val XFERMODE: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    }

    override fun equals(other: Any?): Boolean {
        return other is SquareCropTransformation
    }

    override fun toString(): String {
        return "SquareCropTransformation()"
    }

    override fun hashCode(): Int {
        return SquareCropTransformation::class.java.hashCode()
    }

    override suspend fun transform(bitmap: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val sideLength = min(bitmap.width, bitmap.height)
        val squareBitmap =
            Bitmap.createBitmap(sideLength, sideLength, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(squareBitmap)
        val rect = Rect(0, 0, sideLength, sideLength)
        // The paint's default opaque color fills the square first, so the SRC_IN draw keeps source
        // pixels everywhere inside it.
        canvas.drawRect(rect, paint)
        paint.xfermode = XFERMODE

        // For a 300x200 source the side is 200, left is 100 − 150 = −50 and top is 0, so 50 px are
        // cut from each side.
        val squareLeft = sideLength/2f - bitmap.width/2f
        val squareTop = sideLength/2f - bitmap.height/2f

        canvas.drawBitmap(bitmap, squareLeft, squareTop, paint)
        return squareBitmap
    }
}
