/*
 * A FrameLayout that paints an optional remote image as its background, scaled to its width, drawn
 * once or tiled downward, with rounded corners, and draws a stroked border as its foreground.
 * Setters and image-load callbacks only store new state and set backgroundDirty or borderDirty. A
 * pre-draw listener, added in every constructor and again on attach, calls applyPendingUpdates
 * just before the next draw; that method rebuilds the marked drawables and clears the flags. Size
 * changes larger than a dimension threshold mark both flags so the drawables are rebuilt at the
 * new size. Image requests go through Glide targets, and the last requested URL lets a callback
 * discard results from an older request.
 */
package li.yapp.sdk.features.freelayout.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.activity
import li.yapp.sdk.support.YLGlideSupport
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlin.math.abs

class YLBorderLayout : FrameLayout {
    /**
     * Per-side border widths in pixels; they serve as the stroke width through maxBorderWidth and
     * as the insets of the foreground.
     */
    private var borderStart = 0
    private var borderTop = 0
    private var borderEnd = 0
    private var borderBottom = 0
    private var borderColor = 0
    /**
     * Multiplier applied to every border corner radius computed in borderDrawable.
     */
    var borderCornerRadiusPercent = 0f
    /**
     * Fraction of the shorter view side used as the background corner radius; 0.5 on a 200x100
     * view gives 50 px.
     */
    var cornerRadiusPercent = 0f
    private var backgroundBitmap: Bitmap? = null
    private var repeatBackground = false
    /**
     * URL of the latest request; onResourceReady compares against it so a late bitmap from a
     * replaced URL is dropped.
     */
    private var backgroundImageUrl = ""
    private var backgroundImageHeightFitContent = false
    /**
     * Set by the setters, by onSizeChanged and by the Glide callbacks; only applyPendingUpdates
     * reads and clears them.
     */
    private var backgroundDirty = false
    private var borderDirty = false
    /**
     * Kept so the next setRepeatBackground call can clear the pending or finished request.
     */
    private var backgroundTarget: Target<Bitmap>? = null
    /**
     * Returning true lets the current draw pass continue after the drawables are rebuilt.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        applyPendingUpdates()
        true
    }


    constructor(context: Context) : super(context) {
        // Apply pending background and border changes right before drawing
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Apply pending background and border changes right before drawing
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Apply pending background and border changes right before drawing
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // Apply pending background and border changes right before drawing
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    companion object {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The constructor has already added the listener, so it is removed first to keep a single
        // registration.
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    /**
     * Runs on every pre-draw, but does work only for the flags that are set, so each change costs
     * at most one rebuild.
     */
    private fun applyPendingUpdates() {
        if (backgroundDirty) {
            (background as? BitmapDrawable)?.let {
                background = null
                it.bitmap.recycle()
            }
            backgroundDrawable?.let {
                // Fades from transparent to the new image over 100 ms.
                background = TransitionDrawable(arrayOf(ColorDrawable(Color.TRANSPARENT), it)).apply {
                    startTransition(100)
                }
            } ?: run {
                background = null
            }
            backgroundDirty = false
        }
        if (borderDirty) {
            // The stroke uses the widest side, and GradientDrawable keeps the whole stroke inside
            // its bounds. Each inset of side minus max is zero or negative, which pushes thinner
            // sides partly outside the view. With start 2, top 4, end 2 and bottom 4 the stroke is
            // 4 px and the insets are -2, 0, -2, 0, so 2 px remain visible on the left and right.
            foreground = borderDrawable?.let {
                InsetDrawable(
                    it,
                    borderStart - maxBorderWidth,
                    borderTop - maxBorderWidth,
                    borderEnd - maxBorderWidth,
                    borderBottom - maxBorderWidth
                )
            }
            borderDirty = false
        }
    }

    private val backgroundDrawable: Drawable?
        get() {
            // Returns null before layout gives a width, or when fit-content mode has no height
            // yet.
            if (width <= 0 || (backgroundImageHeightFitContent && height <= 0)) {
                return null
            }
            val original = backgroundBitmap ?: return null
            val resources = getResources() ?: return null
            // Scale the image to the view width, keeping its aspect ratio
            val scaledHeight = original.height * width / original.width
            if (scaledHeight <= 0) {
                return null
            }
            val bitmap = Bitmap.createScaledBitmap(original, width, scaledHeight, false)
            if (!backgroundImageHeightFitContent) {
                // Without fit-content the view grows to at least one full image copy.
                minimumHeight = scaledHeight
            }
            // Draw the scaled image once, or tiled vertically when repeating
            val resultBitmap = Bitmap.createBitmap(width, maxOf(height, minimumHeight), Bitmap.Config.ARGB_8888)
            // Copies are drawn at y = 0, scaledHeight, and so on below height. For example, height
            // 400 and scaledHeight 150 draw at 0, 150 and 300. Without repeat, only the copy at 0
            // is drawn.
            for (y in 0 until height step scaledHeight) {
                Canvas(resultBitmap).drawBitmap(
                    bitmap,
                    0F,
                    y.toFloat(),
                    null
                )
                if (!repeatBackground && y == 0) {
                    break
                }
            }
            return RoundedBitmapDrawableFactory.create(
                resources,
                resultBitmap
            ).apply {
                // The corner radius is a fraction of the shorter side; setCornerRadius only sets the
                // shader when the radius exceeds 1/20 px.
                val newRadius = minOf(width, height) * cornerRadiusPercent
                if (cornerRadius != newRadius) {
                    cornerRadius = newRadius
                }
            }
        }
    private val borderDrawable: Drawable?
        get() {
            // Returns null when no side has a positive width.
            val maxBorderWidth = maxBorderWidth
            if (maxBorderWidth == 0) {
                return null
            }
            return GradientDrawable().apply {
                setStroke(maxBorderWidth, borderColor)
                val radius = minOf(width, height)
                // Four x/y pairs for top-left, top-right, bottom-right and bottom-left. Each
                // radius is (shorter side + 2 × (max − side) − side) × borderCornerRadiusPercent.
                // With a shorter side of 100, all widths 4 and a multiplier of 0.5, every radius
                // is (100 + 0 − 4) × 0.5 = 48.
                cornerRadii = floatArrayOf(
                    (radius + (maxBorderWidth - borderStart) * 2 - borderStart) * borderCornerRadiusPercent,
                    (radius + (maxBorderWidth - borderTop) * 2 - borderTop) * borderCornerRadiusPercent,
                    (radius + (maxBorderWidth - borderEnd) * 2 - borderEnd) * borderCornerRadiusPercent,
                    (radius + (maxBorderWidth - borderTop) * 2 - borderTop) * borderCornerRadiusPercent,
                    (radius + (maxBorderWidth - borderEnd) * 2 - borderEnd) * borderCornerRadiusPercent,
                    (radius + (maxBorderWidth - borderBottom) * 2 - borderBottom) * borderCornerRadiusPercent,
                    (radius + (maxBorderWidth - borderStart) * 2 - borderStart) * borderCornerRadiusPercent,
                    (radius + (maxBorderWidth - borderBottom) * 2 - borderBottom) * borderCornerRadiusPercent,
                )
            }
        }
    private val maxBorderWidth: Int
        get() = intArrayOf(borderStart, borderTop, borderEnd, borderBottom).maxOrNull() ?: 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Changes no larger than this threshold keep the current bitmaps, which avoids rebuilding
        // them for small size changes.
        val threshold = resources.getDimensionPixelSize(R.dimen.border_layout_size_changed_threshold)
        if (abs(w - oldw) > threshold || abs(h - oldh) > threshold) {
            backgroundDirty = true
            borderDirty = true
        }


    }

    /**
     * Returns early when nothing changed. Otherwise it removes the old border at once, and the new
     * border appears on the next pre-draw.
     */
    fun setBorder(start: Int, top: Int, end: Int, bottom: Int, color: Int) {
        if (
            borderStart == start &&
            borderTop == top &&
            borderEnd == end &&
            borderBottom == bottom &&
            borderColor == color
        ) {
            return
        }

        borderStart = start
        borderTop = top
        borderEnd = end
        borderBottom = bottom
        borderColor = color
        foreground = null
        borderDirty = true

        invalidate()
    }

    /**
     * JvmOverloads gives Java callers the default arguments; here fit-content defaults to true.
     */
    @JvmOverloads
    fun setRepeatBackground(url: String?, repeat: Boolean = false, backgroundImageHeightFitContent:Boolean = true) {
        // The previous image is removed immediately, before any new load starts.
        backgroundBitmap = null
        background = null
        repeatBackground = repeat
        this.backgroundImageHeightFitContent = backgroundImageHeightFitContent

        val context = context ?: return

        // Only clear the previous request while the hosting activity is alive
        val activity = context.activity
        // Glide.with throws for a destroyed activity, so the old request is cleared only while the
        // activity is alive.
        val isActivityAlive = (activity != null && !activity.isDestroyed)

        if (isActivityAlive) {
            val glide = Glide.with(context)
            glide.clear(backgroundTarget)
            backgroundTarget = null
        }

        // A null or empty URL starts no request and leaves the background empty.
        if (url.isNullOrEmpty()) {
            if (backgroundBitmap != null) {
                backgroundBitmap = null
                backgroundDirty = true
                invalidate()
            }
        } else {
            // Stored before the request starts, so the callback compares against the newest URL.
            backgroundImageUrl = url

            backgroundTarget = YLGlideSupport.with(context)
                .load(url, object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Ignore results of requests for an outdated url
                        if (backgroundImageUrl == url) {
                            backgroundBitmap = resource
                            backgroundDirty = true
                            invalidate()
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    // Glide calls this when the target is cleared; the bitmap is dropped and the
                    // background is rebuilt without it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        backgroundBitmap = null
                        backgroundDirty = true
                        invalidate()
                    }
                })
        }
    }
}
