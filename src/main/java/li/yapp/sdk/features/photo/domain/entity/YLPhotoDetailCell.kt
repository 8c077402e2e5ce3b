package li.yapp.sdk.features.photo.domain.entity

import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * One photo of an album: the image (content), its id, title, summary and the link of the photo.
 */
data class YLPhotoDetailCell(
    val content: YLContent,
    val id: String,
    val title: String,
    val summary: String,
    val link: YLLink,
)
