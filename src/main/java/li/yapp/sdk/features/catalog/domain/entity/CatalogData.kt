package li.yapp.sdk.features.catalog.domain.entity

import li.yapp.sdk.features.catalog.data.api.CatalogJSON

/**
 * カタログ (商品一覧) の表示データ
 *
 * @property items 商品
 * @property style 表示形式
 * @property trackingData 画面計測に送るタイトルと ID
 */
data class CatalogData(
    val items: List<CatalogJSON.Entry>,
    val style: Style,
    val trackingData: TrackingData,
) {
    enum class Style {
        LIST,
        TILE_RECTANGLE,
        TILE_SQUARE,
        UNKNOWN,
    }

    data class TrackingData(
        val title: String,
        val id: String,
    )
}
