/*
 * Chooses where a popup sits over a graph bar: pinned to the left bound, pinned to the right
 * bound, or centred on the bar at an index.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

import androidx.compose.ui.geometry.Rect

sealed class PopupAlign {
    data object Left : PopupAlign()
    data class Bar(val index: Int) : PopupAlign()
    data object Right : PopupAlign()

    companion object {
        fun getAlign(
            index: Int?,
            align: Rect?,
            popupSize: Int?,
            minBound: Int?,
            maxBound: Int?,
            isTapped: Boolean,
        ): PopupAlign? {
            if (null in listOf(index, align, popupSize, minBound, maxBound) || isTapped) return null
            val barCenterOffset = align!!.center.x.toInt()
            val popupHalfWidth = popupSize!! / 2
            return when {
                // For example, with bar centre 40, popup width 120 and minBound 0, 40 - 60 = -20,
                // so the result is Left; the left check wins when both sides overflow.
                barCenterOffset - popupHalfWidth < minBound!! -> Left
                barCenterOffset + popupHalfWidth > maxBound!! -> Right
                else -> Bar(index!!)
            }
        }
    }
}
