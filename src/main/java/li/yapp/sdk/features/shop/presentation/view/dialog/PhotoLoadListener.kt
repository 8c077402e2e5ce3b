/*
 * Glide listener that sizes the photo view to the loaded bitmap before showing it. The image is
 * fitted to the display width, unless that makes it taller than the shop_map_photo_height
 * dimension, in which case it is fitted to that height instead.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.PagerPhotoBinding

class PhotoLoadListener(
    private val context: Context?,
    private val binding: PagerPhotoBinding
) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        resource?.also {
            // Requires a non-null context. Example: a display width of 1080 and an 800x600 bitmap
            // give a height of 810; with a 600 px limit, the else branch uses 800x600.
            val displayWidth = YLWindowUtil.getApplicationDisplayWidth(context!!)
            val displayHeightFromWidth = (it.height * (displayWidth.toFloat() / it.width.toFloat())).toInt()
            val displayHeight = context.resources.getDimension(R.dimen.shop_map_photo_height).toInt()
            if (displayHeightFromWidth <= displayHeight) {
                binding.photo.layoutParams = binding.photo.layoutParams.apply {
                    width  = displayWidth
                    height = displayHeightFromWidth
                }
            } else {
                val displayWidthFormHeight = (it.width * (displayHeight.toFloat() / it.height.toFloat())).toInt()
                binding.photo.layoutParams = binding.photo.layoutParams.apply {
                    width  = displayWidthFormHeight
                    height = displayHeight
                }
            }
            binding.photo.setImageBitmap(it)
        }
        // Returning false lets Glide still deliver the resource to the target.
        return false
    }
}
