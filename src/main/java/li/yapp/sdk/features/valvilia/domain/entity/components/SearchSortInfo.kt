/*
 * Holds the sort choices for the filter screen. Its getters pick the text colour, style or size of
 * a sort button from whether it is selected, using the selected or unselected TextAppearance.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import li.yapp.sdk.features.valvilia.domain.entity.appearance.TextAppearance

/**
 * 絞り込み画面の並び替え
 */
data class SearchSortInfo(
    val title: String,
    val sorts: List<QueryParamInfo.Sort>,
    val titleAppearance: TextAppearance,
    val appearance: Appearance,
) {
    data class Appearance(
        val selectedButtonColor: Int,
        val unselectedButtonColor: Int,
        val selectedText: TextAppearance,
        val unselectedText: TextAppearance,
    )

    fun getSortTextColor(selected: Boolean): Int =
        if (selected) appearance.selectedText.fontColor else appearance.unselectedText.fontColor

    /**
     * Returns fontStyle, a Typeface style constant such as Typeface.NORMAL, not a numeric weight.
     */
    fun getSortTextWeight(selected: Boolean): Int =
        if (selected) appearance.selectedText.fontStyle else appearance.unselectedText.fontStyle

    /**
     * Size in sp, as set on a TextView's textSize.
     */
    fun getSortTextSize(selected: Boolean): Float =
        if (selected) appearance.selectedText.fontSize else appearance.unselectedText.fontSize
}
