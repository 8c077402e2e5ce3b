/*
 * A book series feed: cells in feed order, optional title, feed id.
 */
package li.yapp.sdk.features.ebook.domain.entity

data class YLBookSeriesData(
    val cells: List<YLBookSeriesCell>,
    val title: String?,
    val feedId: String
)
