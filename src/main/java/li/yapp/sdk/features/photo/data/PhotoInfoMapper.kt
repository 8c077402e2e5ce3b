/*
 * Turns a photo feed response into list data: the feed's id and title, plus one cell per entry.
 * Each cell holds the entry's content (or an empty YLContent when absent), its title and its first
 * link.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.model.gson.YLContent

internal object YLPhotoInfoMapper: (YLPhotoJSON) -> YLPhotoInfo {
    override fun invoke(json: YLPhotoJSON): YLPhotoInfo {
        return YLPhotoInfo(
            json.feed.id,
            json.feed.title,
            json.feed.entry.map {
                YLPhotoCell(
                    it.content ?: YLContent(),
                    it.title,
                    it.link[0],
                )
            }
        )
    }
}
