/*
 * Builds the rows of the narrowing screen from the query parameters and the search view
 * appearance. All four drill-down rows share one local helper: it fills the title from a string
 * resource and starts the value at the not-selected label. The price row starts with empty bounds.
 * The sort and toggle rows repackage the shared appearance into their own Appearance types. Each
 * optional row is built first and then dropped to null by takeIf when its list in queryParams is
 * empty.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ContainerAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.IconImageAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListBorderAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.PriceTextBoxAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.RadioButtonAppearanceMapper
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchItemInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchPriceInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSaleInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo
import li.yapp.sdk.features.valvilia.domain.entity.constants.SearchDrillDownParameterType

/**
 * 検索条件と絞り込み画面の設定から、絞り込み画面の行を組み立てる。カテゴリ・ブランド・並び替え・
 * オン / オフ条件は検索条件にあるときだけ、サイズ・カラー・価格は常に並べる。
 */
class SearchItemMapper(
    private val resources: Resources,
    private val containerMapper: ContainerAppearanceMapper,
    private val iconMapper: IconImageAppearanceMapper,
    private val priceTextBoxMapper: PriceTextBoxAppearanceMapper,
    private val listBorderMapper: ListBorderAppearanceMapper,
    private val radioButtonMapper: RadioButtonAppearanceMapper,
    private val textMapper: TextAppearanceMapper,
) {
    /**
     * No state is kept between calls; the result depends only on queryParams, appearance and the
     * string resources.
     */
    fun mapToEntity(queryParams: QueryParamInfo, appearance: SearchViewAppearance): SearchItemInfo {
        // Read once and reused as the starting value of every drill-down row, so each row shows
        // the not-selected label until a choice is made.
        val notSelected = resources.getString(R.string.ec_connect_search_not_select_label)
        // Local helper; titleRes is a string resource id, resolved on each call.
        fun drillDown(type: SearchDrillDownParameterType, titleRes: Int) =
            SearchDrillDownInfo(type = type, title = resources.getString(titleRes), value = notSelected)

        // Optional rows are always constructed before takeIf, so their strings are resolved even
        // when the row is discarded. For example, empty categories and brands with two sorts give
        // category = null, brand = null and a sort row, while size, color and price are present
        // regardless. The sort row takes its radio colors from appearance.radioButton and its
        // labels from selectedText / unselectedText. The toggle row flattens those same text
        // styles into size, color and weight fields, and pairs the selected state with
        // selectedToggleBackground and the unselected state with toggleBackground.
        return SearchItemInfo(
            appearance = appearance,
            category = drillDown(SearchDrillDownParameterType.CATEGORY, R.string.ec_connect_search_category_label)
                .takeIf { queryParams.categories.isNotEmpty() },
            brand = drillDown(SearchDrillDownParameterType.BRAND, R.string.ec_connect_search_brand)
                .takeIf { queryParams.brands.isNotEmpty() },
            size = drillDown(SearchDrillDownParameterType.SIZE, R.string.ec_connect_search_size_label),
            color = drillDown(SearchDrillDownParameterType.COLOR, R.string.ec_connect_search_color_label),
            price = SearchPriceInfo(
                title = resources.getString(R.string.ec_connect_search_price_label),
                minPrice = "",
                maxPrice = "",
                titleAppearance = appearance.itemTitle,
                textBox = appearance.priceTextBox,
            ),
            sort = SearchSortInfo(
                title = resources.getString(R.string.ec_connect_search_sort_label),
                sorts = queryParams.sorts,
                titleAppearance = appearance.itemTitle,
                appearance = SearchSortInfo.Appearance(
                    selectedButtonColor = appearance.radioButton.selectedButtonColor,
                    unselectedButtonColor = appearance.radioButton.unselectedButtonColor,
                    selectedText = appearance.selectedText,
                    unselectedText = appearance.unselectedText,
                ),
            ).takeIf { queryParams.sorts.isNotEmpty() },
            toggle = SearchSaleInfo(
                title = resources.getString(R.string.ec_connect_search_sale_label),
                toggles = queryParams.toggles,
                titleAppearance = appearance.itemTitle,
                appearance = SearchSaleInfo.Appearance(
                    selectedTextSize = appearance.selectedText.fontSize,
                    selectedTextColor = appearance.selectedText.fontColor,
                    selectedTextWeight = appearance.selectedText.fontStyle,
                    unselectedTextSize = appearance.unselectedText.fontSize,
                    unselectedTextColor = appearance.unselectedText.fontColor,
                    unselectedTextWeight = appearance.unselectedText.fontStyle,
                    selectedBackgroundColor = appearance.selectedToggleBackground.backgroundColor,
                    unselectedBackgroundColor = appearance.toggleBackground.backgroundColor,
                    selectedBorderColor = appearance.selectedToggleBackground.borderColor,
                    unselectedBorderColor = appearance.toggleBackground.borderColor,
                ),
            ).takeIf { queryParams.toggles.isNotEmpty() },
        )
    }
}
