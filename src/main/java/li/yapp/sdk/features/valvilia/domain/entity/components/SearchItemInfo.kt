package li.yapp.sdk.features.valvilia.domain.entity.components

import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchViewAppearance

/**
 * 絞り込み画面に並べる行の一式。検索条件にない行は null。
 */
data class SearchItemInfo(
    val appearance: SearchViewAppearance,
    val category: SearchDrillDownInfo?,
    val brand: SearchDrillDownInfo?,
    val size: SearchDrillDownInfo?,
    val color: SearchDrillDownInfo?,
    val price: SearchPriceInfo?,
    val sort: SearchSortInfo?,
    val toggle: SearchSaleInfo?,
)
