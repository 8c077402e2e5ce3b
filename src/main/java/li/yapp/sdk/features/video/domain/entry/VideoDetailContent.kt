/*
 * Detail data for one video: entry id, title and link.
 */
package li.yapp.sdk.features.video.domain.entry

import li.yapp.sdk.model.gson.YLLink

data class VideoDetailContent(
    val id: String,
    val title: String,
    val link: YLLink,
)
