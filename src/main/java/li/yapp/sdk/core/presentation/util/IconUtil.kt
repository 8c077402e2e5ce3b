/*
 * Provides icon helpers: one sets a drawable resource on an ImageView and tints it with a single
 * color, the other builds an oval drawable filled with a base color at a chosen opacity.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import li.yapp.sdk.R

object IconUtil {

    fun setIconImage(imageView: ImageView, @DrawableRes resId: Int, @ColorInt color: Int) {
        imageView.setImageResource(resId)
        imageView.imageTintList = ColorStateList.valueOf(color)
    }

    fun createZabuton(
        context: Context,
        alpha: Float,
        @ColorInt baseColor: Int = ContextCompat.getColor(context, R.color.zabuton_base_background_color)
    ): Drawable {
        return ShapeDrawable().also {
            it.shape = OvalShape()
            // The alpha fraction is scaled to 0–255 and truncated, so 0.5 gives 127, and the base
            // color's own alpha is discarded. SRC_IN then paints the whole oval in this color.
            val color = Color.argb(
                (alpha * 255).toInt(),
                Color.red(baseColor),
                Color.green(baseColor),
                Color.blue(baseColor)
            )

            it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
