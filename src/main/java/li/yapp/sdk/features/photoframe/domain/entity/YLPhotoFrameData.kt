/*
 * Mapped frame cells together with the feed's id and screen name.
 */
package li.yapp.sdk.features.photoframe.domain.entity

class YLPhotoFrameData(
    val id: String?,
    val screenName: String?,
    val cells: List<YLPhotoFrameCell>
)
