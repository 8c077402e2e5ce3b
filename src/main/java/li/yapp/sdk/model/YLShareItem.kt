/*
 * Holds a drawable resource and title for one share option.
 */
package li.yapp.sdk.model

import androidx.annotation.DrawableRes

data class YLShareItem(
    @DrawableRes
    var icon: Int,
    var title: String
)
