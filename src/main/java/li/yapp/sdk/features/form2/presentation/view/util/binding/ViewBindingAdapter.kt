/*
 * Builds shape backgrounds for views from BackgroundShapeAppearance. Each shape is a
 * GradientDrawable with a fill color, an optional border and optional corner radii, which may be
 * layered over a bottom-only underline. setBackgroundShape keeps its layout listener in a view tag
 * so that a later call can remove it before adding a new one. Percent corner radii depend on the
 * view's size, so they are computed at once when the view is laid out, or else from a one-shot
 * layout change listener.
 */
package li.yapp.sdk.features.form2.presentation.view.util.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import java.util.EnumSet

import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance

//region BackgroundShapeAppearance

private fun createBackgroundDrawable(appearance: BackgroundShapeAppearance, target: View): Drawable {
    var drawable: Drawable = GradientDrawable().apply {
        color = ColorStateList.valueOf(appearance.color)

        // A border is drawn only when it has a positive width and a color that is not fully
        // transparent.
        if (appearance.border.width > 0 && appearance.border.color != Color.TRANSPARENT) {
            setStroke(appearance.border.width, appearance.border.color)
        }
        if (appearance.cornerRadius.isSet) {
            when (val cornerRadius = appearance.cornerRadius) {
                is BackgroundShapeAppearance.CornerRadius.Pixel -> applyCornerRadius(this, appearance.corners, cornerRadius.value)
                is BackgroundShapeAppearance.CornerRadius.Percent -> target.run {
                    // A view's size can be read only once it has been laid out with no layout
                    // pending; otherwise the radius waits for the next layout.
                    if (ViewCompat.isLaidOut(target) && !isLayoutRequested) {
                        val size = minOf(target.height, target.width)
                        // The radius is a fraction of half the shorter side, less the border. For
                        // example, a 100x60 view with a border of 4 and a value of 0.5 gives (60 -
                        // 4) / 2 = 28, then 28 * 0.5 = 14f. The halving is integer division.
                        val radius = ((size - appearance.border.width) / 2) * cornerRadius.value
                        applyCornerRadius(this@apply, appearance.corners, radius)
                    } else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // The listener removes itself first, so the radius is set only
                                // once, from the first layout after this point.
                                v.removeOnLayoutChangeListener(this)
                                val size = minOf(target.height, target.width)
                                val radius = ((size - appearance.border.width) / 2) * cornerRadius.value
                                applyCornerRadius(this@apply, appearance.corners, radius)
                            }
                        })
                    }
                }
            }
        }
    }
    // The underline layer is added only for a positive width and a color that is not transparent.
    if (appearance.underline.width > 0 && appearance.underline.color != Color.TRANSPARENT) {
        drawable = LayerDrawable(arrayOf(drawable, GradientDrawable().apply {
            setStroke(appearance.underline.width, appearance.underline.color)
        })).apply {
            // The shape layer stops one underline width above the bottom, which leaves room for
            // the line.
            setLayerInset(0, 0, 0, 0, appearance.underline.width)
            // The stroke layer is pushed out by the underline width on the left, top and right, so
            // only its bottom edge falls inside the bounds. With a width of 2, the stroke
            // rectangle extends 2px past those three edges.
            setLayerInset(1, -appearance.underline.width, -appearance.underline.width, -appearance.underline.width, 0)
        }
    }
    return drawable
}

private fun applyCornerRadius(drawable: GradientDrawable, corners: EnumSet<BackgroundShapeAppearance.Corner>, radius: Float) {
    // When all four corners are listed, the single cornerRadius setter is used; any other set
    // falls back to per-corner radii, with the listed corners at radius and the rest at zero.
    if (corners.containsAll(EnumSet.allOf(BackgroundShapeAppearance.Corner::class.java))) {
        drawable.cornerRadius = radius
    } else {
        // x/y radius pairs in the order top-left, top-right, bottom-right, bottom-left
        drawable.cornerRadii = floatArrayOf(
            (if (corners.contains(BackgroundShapeAppearance.Corner.TopLeft)) radius else 0f), (if (corners.contains(BackgroundShapeAppearance.Corner.TopLeft)) radius else 0f),
            (if (corners.contains(BackgroundShapeAppearance.Corner.TopRight)) radius else 0f), (if (corners.contains(BackgroundShapeAppearance.Corner.TopRight)) radius else 0f),
            (if (corners.contains(BackgroundShapeAppearance.Corner.BottomRight)) radius else 0f), (if (corners.contains(BackgroundShapeAppearance.Corner.BottomRight)) radius else 0f),
            (if (corners.contains(BackgroundShapeAppearance.Corner.BottomLeft)) radius else 0f), (if (corners.contains(BackgroundShapeAppearance.Corner.BottomLeft)) radius else 0f)
        )
    }
}

fun View.setBackgroundShape(backgroundShapeAppearance: BackgroundShapeAppearance? = null, backgroundTintShapeAppearance: BackgroundShapeAppearance? = null) {
    // Removes and clears any listener stored by an earlier call before a new one is stored.
    (getTag(R.id.viewSetBackgroundShapeOnGlobalLayoutListener) as? ViewTreeObserver.OnGlobalLayoutListener)?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
    setTag(R.id.viewSetBackgroundShapeOnGlobalLayoutListener, null)

    // With no appearances at all, the background is removed and no listener is installed.
    if (backgroundShapeAppearance == null && backgroundTintShapeAppearance == null) {
        background = null
    } else {
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            when {
                // With a tint appearance, the tint appearance sets the shape. The plain
                // appearance's color, if present, becomes the tint; otherwise any tint is cleared.
                backgroundTintShapeAppearance != null -> background = DrawableCompat.wrap(createBackgroundDrawable(appearance = backgroundTintShapeAppearance, target = this).mutate()).apply {
                    applyTheme(context.theme)
                    val targetTint = backgroundShapeAppearance?.color
                    if (targetTint == null) {
                        DrawableCompat.setTintList(this, null)
                    } else {
                        DrawableCompat.setTintList(this, ColorStateList.valueOf(targetTint))
                    }
                }
                // Without a tint appearance, the plain appearance's shape is used as it is.
                backgroundShapeAppearance != null -> background = createBackgroundDrawable(appearance = backgroundShapeAppearance, target = this)
            }
        }.also {
            // The listener stays registered and rebuilds the background on every global layout
            // until the next call on this view.
            viewTreeObserver.addOnGlobalLayoutListener(it)
        }
        setTag(R.id.viewSetBackgroundShapeOnGlobalLayoutListener, onGlobalLayoutListener)
        // This call is made at once, so the background is set without waiting for the next layout
        // pass.
        onGlobalLayoutListener.onGlobalLayout()
    }
}
//endregion
