/*
 * Binding adapters that load images into an ImageView from URLs, Uris, base64 text or resource
 * ids, plus tinting. Null or empty input clears the drawable instead of loading. URL loads go
 * through YLGlideSupport. loadImage and loadAccessoryImage first ask
 * YLImageUtil.parseImageUrlToSize for a target size taken from the URL. loadAccessoryImage also
 * sets the view's layout height, scale type and colour filter from the Accessory.
 */
@file:JvmName("ImageViewBindingAdapterKt")

package li.yapp.sdk.core.presentation.view.util.binding

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.net.Uri
import android.util.Base64
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.freelayout.data.Accessory
import li.yapp.sdk.support.YLGlideSupport

@BindingAdapter(value = ["android:loadImage"], requireAll = true)
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
    } else {
        // The parsed size may be null and is passed to the loader as is.
        val size = YLImageUtil.parseImageUrlToSize(context, url)
        YLGlideSupport.with(context).load(url, this, size)
    }
}

@BindingAdapter(value = ["android:loadImage"], requireAll = true)
fun ImageView.loadImage(url: Uri?) {
    // A null Uri becomes a null string and clears the image.
    this.loadImage(url?.toString())
}

@BindingAdapter("android:loadAccessoryImage")
fun ImageView.loadAccessoryImage(accessory: Accessory?) {
    if (accessory?.imageUrl.isNullOrEmpty()) {
        setImageDrawable(null)
        clearColorFilter()
        // With no accessory the height becomes 0; otherwise it is the accessory's imageHeight.
        layoutParams?.height = accessory?.imageHeight ?: 0
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = false
    } else {
        context?.also {
            // Scales the parsed size by imageRatio, truncating, so 300x200 at ratio 0.5 gives
            // 150x100.
            val size = YLImageUtil.parseImageUrlToSize(it, accessory!!.imageUrl)?.let { size ->
                val width = (size.width * accessory.imageRatio).toInt()
                val height = (size.height * accessory.imageRatio).toInt()
                YLImageUtil.Size(width, height)
            }
            YLGlideSupport.with(it).load(accessory!!.imageUrl, this, size)
            // SRC_ATOP colours only where the image has pixels, keeping its transparency.
            setColorFilter(accessory.imageFilterColor, PorterDuff.Mode.SRC_ATOP)
            // A positive imageHeight fixes the height and stretches the image with FIT_XY.
            // Otherwise the height comes from the scaled size, or falls back to imageHeight when
            // no size was parsed.
            if (accessory.imageHeight > 0) {
                layoutParams?.height = accessory.imageHeight
                scaleType = ImageView.ScaleType.FIT_XY
                adjustViewBounds = true
            } else {
                layoutParams?.height = size?.height ?: accessory.imageHeight
                scaleType = ImageView.ScaleType.FIT_CENTER
                adjustViewBounds = false
            }
        }
    }
}

@BindingAdapter(value = ["android:urlFitXY"], requireAll = true)
fun ImageView.urlFitXY(url: String?) {
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
    } else {
        YLGlideSupport.with(this.context).fitXY(url, this)
    }
}

@BindingAdapter(value = ["android:loadImageWithDisplaySizeBlur"], requireAll = true)
fun ImageView.loadImageWithDisplaySizeBlur(url: String?) {
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
        this.setImageBitmap(null)
    } else {
        YLGlideSupport.with(this.context).loadWithDisplaySizeBlur(url, this)
    }
}

@BindingAdapter(value = ["android:loadWithCropCircle"], requireAll = true)
fun ImageView.loadWithCropCircle(url: String?) {
    if (url.isNullOrEmpty()) {
        this.setImageDrawable(null)
        this.setImageBitmap(null)
    } else {
        YLGlideSupport.with(this.context).loadWithCropCircle(url, this)
    }
}

@BindingAdapter(value = ["android:srcBase64"], requireAll = true)
fun ImageView.srcBase64(src: String?) {
    if (src.isNullOrEmpty()) {
        this.setImageDrawable(null)
    } else {
        // Base64.decode throws on malformed text. decodeByteArray returns null for bytes that are
        // not an image, which then clears the view.
        val imageAsBytes = Base64.decode(src, Base64.DEFAULT)
        val bmp = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        this.setImageBitmap(bmp)
    }
}

@BindingAdapter("imageResourceId")
fun ImageView.setImageResourceId(resId: Int) {
    setImageResource(resId)
}

@BindingAdapter("tint")
fun ImageView.setTint(@ColorInt color: Int) {
    // ColorStateList.valueOf applies one tint for every view state.
    imageTintList = ColorStateList.valueOf(color)
}
