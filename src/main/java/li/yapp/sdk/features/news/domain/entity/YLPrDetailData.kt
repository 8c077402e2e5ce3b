package li.yapp.sdk.features.news.domain.entity

import li.yapp.sdk.features.freelayout.data.YLBioCell

/**
 * A loaded news (PR) detail page: title and id for tracking, and its free-layout cells.
 */
data class YLPrDetailData(
    val title: String,
    val id: String,
    val cells: List<YLBioCell>
)
