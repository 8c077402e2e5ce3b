package li.yapp.sdk.features.ar.domain.entity

/**
 * An AR page: the screen name and id for tracking, and the markers with their contents.
 */
data class YLARCoreAugmentedImageData(
    val screenName: String?,
    val id: String,
    val contents: List<YLARCoreAugmentedImageContent>
)
