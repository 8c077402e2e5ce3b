/*
 * Extension shortcuts that forward to setRepeatBackground and setBorder; loadImage defaults
 * backgroundImageHeightFitContent to false, whereas setRepeatBackground defaults it to true.
 */
package li.yapp.sdk.features.freelayout.view.customview

fun YLBorderLayout.loadImage(url: String?, repeat: Boolean = false, backgroundImageHeightFitContent:Boolean = false) = setRepeatBackground(url, repeat, backgroundImageHeightFitContent)

fun YLBorderLayout.setBorderAndColor(
    borderStart: Int,
    borderTop: Int,
    borderEnd: Int,
    borderBottom: Int,
    borderColor: Int
) = setBorder(borderStart, borderTop, borderEnd, borderBottom, borderColor)
