/*
 * Lets callers assign the button's onAnimationClickListener through a top-level extension
 * function.
 */
@file:JvmName("YLAnimationImageButtonKt")

package li.yapp.sdk.core.presentation.view.customview

import android.view.View

fun YLAnimationImageButton.setOnAnimationClick(clickListener: View.OnClickListener) {
    onAnimationClickListener = clickListener
}
