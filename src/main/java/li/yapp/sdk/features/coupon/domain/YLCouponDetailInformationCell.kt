package li.yapp.sdk.features.coupon.domain

/**
 * One extra information row under a coupon detail (an entry after the first).
 */
data class YLCouponDetailInformationCell(
    val title: String,
    val titleColor: Int,
    val titleVisibility: Int,
    val summary: String,
    val summaryColor: Int,
    val summaryVisibility: Int
)
