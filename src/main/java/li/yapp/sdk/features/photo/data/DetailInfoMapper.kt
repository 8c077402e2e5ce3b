/*
 * Turns a photo feed response into detail data. Every entry becomes a detail cell with its content
 * (or an empty YLContent when absent), id, title, summary and first link. The repository's style
 * check on the feed categories supplies the square flag.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.model.gson.YLContent

internal class DetailDPhotoNfoMapper(private val repository: YLPhotoRepository): (YLPhotoJSON) -> YLPhotoDetailInfo {
    override fun invoke(json: YLPhotoJSON): YLPhotoDetailInfo {
        val cellList = json.feed.entry.map {
            YLPhotoDetailCell(
                it.content ?: YLContent(),
                it.id,
                it.title,
                it.summary,
                it.link[0],
            )
        }
        val isSquareStyle = repository.isSquareStyle(json.feed.category)

        return YLPhotoDetailInfo(
            json.feed.id,
            json.feed.title,
            cellList,
            isSquareStyle
        )
    }
}
