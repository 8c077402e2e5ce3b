/*
 * Shows a remote image scaled to the view's width and, when repeat is set, tiled downward to fill
 * the view's height. setRepeatImage stores the flag and starts a Glide load whose target puts the
 * result in bitmap. updateRepeatDrawable then builds a fresh view-sized bitmap from it, and
 * onSizeChanged reruns that whenever the view is resized. pendingTarget marks the newest request
 * so that results of earlier loads are dropped.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import li.yapp.sdk.support.YLGlideSupport

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

class YLRepeatImageView : AppCompatImageView {

    companion object {}

    private var repeat: Boolean = false
    private var bitmap: Bitmap? = null
    /**
     * Target of the newest load; callbacks from any other target are ignored, and setting this to
     * null discards the load in flight.
     */
    private var pendingTarget: CustomTarget<Bitmap>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun updateRepeatDrawable() {

        // Before layout the size is 0; onSizeChanged calls back here once a real size exists.
        if (width == 0 || height == 0) {
            setImageDrawable(null)
            return
        }

        val b = bitmap
        if (b == null || b.width == 0 || b.height == 0 || b.isRecycled) {
            setImageDrawable(null)
            return
        }

        // Keeps the aspect ratio at the view's width, e.g. a 200x100 bitmap in a 400-pixel-wide
        // view becomes 400x200.
        val imageBitmap = Bitmap.createScaledBitmap(
            b,
            width,
            b.height * width / b.width,
            false
        )

        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // With a 900-pixel-high view and 200-pixel tiles, repeat gives 1 + 900/200 = 5 tiles at y
        // 0 to 800, the last clipped at the bitmap edge; without repeat only one tile is drawn.
        val count = 1 + if (repeat) outputBitmap.height / imageBitmap.height else 0
        val canvas = Canvas(outputBitmap)
        for (i in 0 until count) {
            canvas.drawBitmap(
                imageBitmap,
                0f,
                (imageBitmap.height * i).toFloat(),
                null
            )
        }

        setImageDrawable(BitmapDrawable(resources, outputBitmap))
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updateRepeatDrawable()
    }

    fun resetBackGroundImage() {
        // The image loader owns the bitmap, so it is only released here and never recycled.
        pendingTarget = null
        bitmap = null
        setImageDrawable(null)
    }

    fun setRepeatImage(url: String, repeat: Boolean) {
        this.repeat = repeat

        val context = context ?: return

        if (url.isEmpty()) {
            pendingTarget = null
            bitmap = null
            updateRepeatDrawable()
            return
        }

        context.let {
            YLGlideSupport
                .with(it)
                .load(url, object : CustomTarget<Bitmap>() {
                    init {
                        // Set in the initializer, before load runs, so that onResourceReady
                        // already sees this target as current.
                        pendingTarget = this
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // A result for a request that a later call replaced, or that an empty url
                        // cleared, is thrown away.
                        if (pendingTarget !== this) return
                        bitmap = resource
                        updateRepeatDrawable()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
        }
    }
}
