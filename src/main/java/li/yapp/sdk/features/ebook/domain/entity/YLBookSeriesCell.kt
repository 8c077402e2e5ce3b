/*
 * One entry in a book series list: title, image URL, optional link.
 */
package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.model.gson.YLLink

data class YLBookSeriesCell(
    val title: String,
    val imageUrl: String,
    val link: YLLink?
)
