/*
 * Holds the title, image URL and link of a recommended book.
 */
package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.model.gson.YLLink

data class RecommendBook(
    val title: String,
    val imageUrl: String,
    val link: YLLink
)
