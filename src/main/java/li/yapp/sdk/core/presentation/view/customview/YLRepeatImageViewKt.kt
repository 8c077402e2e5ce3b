@file:JvmName("YLRepeatImageViewKt")

package li.yapp.sdk.core.presentation.view.customview

/**
 * A null or empty url also recycles the previous bitmap, which setRepeatImage with an empty url
 * does not.
 */
fun YLRepeatImageView.loadImage(url: String?, repeat: Boolean) {
    if (url.isNullOrEmpty())
        resetBackGroundImage()
    else
        setRepeatImage(url, repeat)
}
