package li.yapp.sdk.features.valvilia.domain.entity.appearance

import java.io.Serializable

/**
 * 絞り込み画面のデザイン設定
 */
data class SearchViewAppearance(
    val background: BackgroundAppearance,
    val toolbar: BackgroundAppearance,
    val title: TextAppearance,
    val close: IconImageAppearance,
    val itemTitle: TextAppearance,
    val itemValue: TextAppearance,
    val itemBorderColor: Int,
    val drillDownIcon: IconImageAppearance,
    val priceTextBox: PriceTextBoxAppearance,
    val radioButton: RadioButtonAppearance,
    val selectedText: TextAppearance,
    val unselectedText: TextAppearance,
    val toggleBackground: BackgroundAppearance,
    val selectedToggleBackground: BackgroundAppearance,
    val clearButton: TextAppearance,
    val searchButton: TextAppearance,
    val searchButtonBackground: BackgroundAppearance,
    val selection: SearchSelectionAppearance,
) : Serializable
