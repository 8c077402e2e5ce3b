/*
 * Receives a bitmap loaded by Glide and shows it in a point card cell's image view. The bitmap is
 * scaled to the width of the cell's content container and cropped to the container's height from
 * the top. The scaling needs the container's final size, so if the container has not been laid out
 * yet the work waits for its next layout change. An empty bitmap, a zero-sized container or a
 * cleared load leaves the image view empty.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import li.yapp.sdk.databinding.CellPointCardBinding

class CellImageTarget(private val binding: CellPointCardBinding) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // A zero width would divide by zero in the height computation below, and a zero height
        // leaves nothing to show.
        if (resource.width > 0 && resource.height > 0) {
            val contentContainer = binding.contentContainer
            // Width and height are final only after layout has run with no new pass pending; read
            // earlier, they could be zero or stale.
            if (ViewCompat.isLaidOut(contentContainer) && !contentContainer.isLayoutRequested) {
                if (contentContainer.width > 0 && contentContainer.height > 0) {
                    // Integer division keeps the aspect ratio: a 400x200 bitmap in a 1080x300
                    // container scales to 1080x540 and the crop below keeps its top 1080x300 rows;
                    // in a 1080x600 container all 540 rows are kept.
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        resource,
                        contentContainer.width,
                        contentContainer.width * resource.height / resource.width,
                        false
                    )
                    val bitmap = Bitmap.createBitmap(
                        scaledBitmap,
                        0,
                        0,
                        contentContainer.width,
                        minOf(contentContainer.height, scaledBitmap.height)
                    )
                    binding.image.setImageBitmap(bitmap)
                } else {
                    binding.image.setImageDrawable(null)
                }
            } else {
                contentContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // Removed first so the bitmap is applied on the first layout change only,
                        // not on every later one.
                        contentContainer.removeOnLayoutChangeListener(this)
                        if (contentContainer.width > 0 && contentContainer.height > 0) {
                            val scaledBitmap = Bitmap.createScaledBitmap(
                                resource,
                                contentContainer.width,
                                contentContainer.width * resource.height / resource.width,
                                false
                            )
                            val bitmap = Bitmap.createBitmap(
                                scaledBitmap,
                                0,
                                0,
                                contentContainer.width,
                                minOf(contentContainer.height, scaledBitmap.height)
                            )
                            binding.image.setImageBitmap(bitmap)
                        } else {
                            binding.image.setImageDrawable(null)
                        }
                    }
                })
            }
        } else {
            binding.image.setImageDrawable(null)
        }
    }

    /**
     * Glide may reuse or free the loaded bitmap after this call, and the bitmap shown can be
     * derived from it, so the view lets go of it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        binding.image.setImageDrawable(null)
    }
}
