package li.yapp.sdk.features.ar.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * One marker: the image to recognise (imageUrl, also its name in the image database), the movie
 * played on it (contentUrl, looping when isLoop), the page a tap opens (transitionUrl, empty for
 * none) and the analytics of recognition and tap.
 */
data class YLARCoreAugmentedImageContent(
    val imageUrl: String,
    val contentUrl: YLLink?,
    val transitionUrl: String,
    val isLoop: Boolean,
    val analytics: YLAnalyticsEvent
)
