/*
 * Converts a fetched photo-frame feed into domain data, carrying over its id and analytics screen
 * name and turning each entry into one cell.
 */
package li.yapp.sdk.features.photoframe.domain.usecase

import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameData

internal object FeedMapper : (YLPhotoFrameJSON.Feed) -> YLPhotoFrameData {

    override fun invoke(json: YLPhotoFrameJSON.Feed): YLPhotoFrameData =
        YLPhotoFrameData(
            id = json.id,
            screenName = json.analytics.screenName,
            cells = json.entry.map {
                // Entry order is kept, the summary serves as the share message, and missing
                // content yields an empty url.
                YLPhotoFrameCell(
                    title = it.title,
                    url = it.content?.src ?: "",
                    shareMessage = it.summary,
                    analytics = it.analytics
                )
            }
        )
}
