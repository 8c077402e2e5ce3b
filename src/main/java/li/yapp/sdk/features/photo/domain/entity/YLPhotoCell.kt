package li.yapp.sdk.features.photo.domain.entity

import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * One album of the photo list: its cover image (content), title and the link that opens it.
 */
data class YLPhotoCell(
    val content: YLContent,
    val title: String,
    val link: YLLink,
)
