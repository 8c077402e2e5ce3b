@file:JvmName("YLRepeatImageViewKt")

package li.yapp.sdk.core.presentation.view.customview

/**
 * A null or empty url clears the image through resetBackGroundImage, which keeps the previous
 * repeat flag, while setRepeatImage with an empty url takes the new one.
 */
fun YLRepeatImageView.loadImage(url: String?, repeat: Boolean) {
    if (url.isNullOrEmpty())
        resetBackGroundImage()
    else
        setRepeatImage(url, repeat)
}
