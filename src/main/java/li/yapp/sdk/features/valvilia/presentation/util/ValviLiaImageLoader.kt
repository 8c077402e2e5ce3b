/*
 * Loads a product image with Glide into an ImageView and shows an optional placeholder view until
 * the request ends, whether it succeeds or fails. The scale type and background colour are applied
 * before the request starts.
 */
package li.yapp.sdk.features.valvilia.presentation.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import javax.inject.Inject

/**
 * 商品画像を読み込む。skeletonImageView は読み込みが終わるまで表示しておく仮の画像。
 */
class ValviLiaImageLoader @Inject constructor() {

    fun loadImage(
        imageView: ImageView,
        skeletonImageView: View? = null,
        url: String,
        backgroundColor: Int? = null,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    ) {
        imageView.scaleType = scaleType
        backgroundColor?.let { imageView.setBackgroundColor(it) }
        // Shown at the start of each load, since an earlier load may have left it GONE.
        skeletonImageView?.visibility = View.VISIBLE
        Glide.with(imageView)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Hidden on failure too, so a failed image doesn't leave the placeholder
                    // showing.
                    skeletonImageView?.visibility = View.GONE
                    // Returning false lets Glide continue with its default handling, such as
                    // putting an error drawable on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    skeletonImageView?.visibility = View.GONE
                    // false again leaves setting the drawable on the view to Glide.
                    return false
                }
            })
            .into(imageView)
    }
}
