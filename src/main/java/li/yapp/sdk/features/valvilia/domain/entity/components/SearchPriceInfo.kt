package li.yapp.sdk.features.valvilia.domain.entity.components

import li.yapp.sdk.features.valvilia.domain.entity.appearance.PriceTextBoxAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.TextAppearance

/**
 * 絞り込み画面の価格帯。minPrice / maxPrice は桁区切り済みの表示文字列。
 */
data class SearchPriceInfo(
    val title: String,
    val minPrice: String,
    val maxPrice: String,
    val titleAppearance: TextAppearance,
    val textBox: PriceTextBoxAppearance,
)
