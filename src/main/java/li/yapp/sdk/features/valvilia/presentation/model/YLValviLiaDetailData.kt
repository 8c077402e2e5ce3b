package li.yapp.sdk.features.valvilia.presentation.model

import li.yapp.sdk.features.valvilia.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductSummaryInfo

/**
 * 商品詳細画面の表示データ。variationList は関連商品。
 */
data class YLValviLiaDetailData(
    val product: ProductDetailInfo,
    val favoriteId: String,
    val taxText: String,
    val cartUrl: String,
    val cartAddUrl: String,
    val colorVariationList: List<YLValviLiaVariationCell>,
    val sizeVariationList: List<YLValviLiaVariationCell>,
    val variationList: List<ProductSummaryInfo>,
)
