/*
 * Maps the repository's Result into AR page data and passes a failure through untouched. The feed
 * title becomes the screen name only when it is non-empty. Each remaining entry becomes a marker
 * with its movie link, first link and analytics.
 */
package li.yapp.sdk.features.ar.domain.usecase

import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * Turns the AR feed into markers; entries without a marker image are left out.
 */
class YLARCoreAugmentedImageUseCase(private val repository: YLARCoreAugmentedImageRepository) {
    /**
     * Optional fields get fallbacks. A video with a null or empty src gives a null movie link, and
     * a missing type becomes an empty string. No link gives an empty transition URL. Missing
     * analytics give a default-constructed YLAnalyticsEvent.
     */
    suspend fun reloadData(url: String): Result<YLARCoreAugmentedImageData> =
        repository.reloadData(url).map { json ->
            YLARCoreAugmentedImageData(
                screenName = json.feed.title.takeIf { it.isNotEmpty() },
                id = json.feed.id,
                contents = json.feed.entry.filter { it.contentImageUrl.isNotEmpty() }.map { entry ->
                    YLARCoreAugmentedImageContent(
                        imageUrl = entry.contentImageUrl,
                        contentUrl = entry.video.get_src()?.takeIf { it.isNotEmpty() }?.let { YLLink(href = it, type = entry.video.get_type().orEmpty()) },
                        transitionUrl = entry.link.firstOrNull()?.href.orEmpty(),
                        isLoop = entry.video.loopEnabled,
                        analytics = entry.analytics ?: YLAnalyticsEvent()
                    )
                }
            )
        }
}
