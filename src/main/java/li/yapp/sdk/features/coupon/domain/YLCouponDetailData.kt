package li.yapp.sdk.features.coupon.domain

/**
 * A loaded coupon detail: the coupon cell, its extra information rows, and the feed's title and id.
 */
data class YLCouponDetailData(
    val cell: YLCouponDetailCell,
    val informationCells: List<YLCouponDetailInformationCell>,
    val title: String,
    val id: String
)
