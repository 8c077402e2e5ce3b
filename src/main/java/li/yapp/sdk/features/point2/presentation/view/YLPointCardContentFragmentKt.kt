/*
 * Loads an image URL into an ImageView, using loadImageWithDisplaySizeBlur when blur is true and
 * plain loadImage otherwise, which is the default.
 */
@file:JvmName("YLPointCardContentFragmentKt")

package li.yapp.sdk.features.point2.presentation.view

import android.widget.ImageView

import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.presentation.view.util.binding.loadImageWithDisplaySizeBlur

fun ImageView.setBlur(blur: Boolean = false, blurUrl: String) {
    if (blur) {
        loadImageWithDisplaySizeBlur(blurUrl)
    } else {
        loadImage(blurUrl)
    }
}
