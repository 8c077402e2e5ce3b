package li.yapp.sdk.features.photo.domain.entity

/**
 * An album: the feed's id and title, its photos, and whether the grid shows square thumbnails.
 */
data class YLPhotoDetailInfo(
    val id: String,
    val title: String,
    val cells: List<YLPhotoDetailCell>,
    val isSquare: Boolean,
)
