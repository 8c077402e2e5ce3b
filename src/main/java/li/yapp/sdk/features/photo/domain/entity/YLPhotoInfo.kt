package li.yapp.sdk.features.photo.domain.entity

/**
 * The photo list screen: the feed's id and title and one cell per album.
 */
data class YLPhotoInfo(
    val id: String,
    val title: String,
    val cells: List<YLPhotoCell>,
)
