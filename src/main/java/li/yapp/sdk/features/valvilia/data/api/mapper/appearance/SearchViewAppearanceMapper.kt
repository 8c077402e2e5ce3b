/*
 * Builds the narrowing screen appearance from its named parts. The screen, toolbar, item, toggle
 * and button parts are mapped here, and the drill-down selection screen is built by mapSelection.
 * Every entry uses the shared text, icon, container, price box and radio button mappers, so a
 * missing part means defaults rather than failure.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchViewAppearance

/**
 * 絞り込み画面の設定。部品: ToolBar (Title, Close), Item (Title, Value, DrillDownIcon),
 * PriceTextBox, RadioButton, Toggle (Selected, Unselected), ClearButton, SearchButton, Selection
 * (ToolBar, Title, Back, Loading, List)。
 */
class SearchViewAppearanceMapper(
    private val containerMapper: ContainerAppearanceMapper,
    private val iconMapper: IconImageAppearanceMapper,
    private val priceTextBoxMapper: PriceTextBoxAppearanceMapper,
    private val radioButtonMapper: RadioButtonAppearanceMapper,
    private val textMapper: TextAppearanceMapper,
) {
    /**
     * Toggle styles come from the Selected and Unselected parts: each gives its text plus a
     * container, where the unselected background defaults to white and the selected one to black.
     * The SearchButton part supplies both the button text and a background that defaults to black.
     * Item BorderColor is read directly from the Item part, defaulting to light gray.
     */
    fun mapToEntity(info: AppearanceInfo?): SearchViewAppearance {
        val toolBar = info.part("ToolBar")
        val item = info.part("Item")
        val toggle = info.part("Toggle")
        val searchButton = info.part("SearchButton")
        return SearchViewAppearance(
            background = containerMapper.mapToEntity(info),
            toolbar = containerMapper.mapToEntity(toolBar),
            title = textMapper.mapToEntity(toolBar.part("Title")),
            close = iconMapper.mapToEntity(toolBar.part("Close")),
            itemTitle = textMapper.mapToEntity(item.part("Title")),
            itemValue = textMapper.mapToEntity(item.part("Value")),
            itemBorderColor = item.props.color("BorderColor", Color.LTGRAY),
            drillDownIcon = iconMapper.mapToEntity(item.part("DrillDownIcon"), Color.GRAY),
            priceTextBox = priceTextBoxMapper.mapToEntity(info.part("PriceTextBox")),
            radioButton = radioButtonMapper.mapToEntity(info.part("RadioButton")),
            selectedText = textMapper.mapToEntity(toggle.part("Selected")),
            unselectedText = textMapper.mapToEntity(toggle.part("Unselected")),
            toggleBackground = containerMapper.mapToEntity(toggle.part("Unselected")),
            selectedToggleBackground = containerMapper.mapToEntity(toggle.part("Selected"), Color.BLACK),
            clearButton = textMapper.mapToEntity(info.part("ClearButton")),
            searchButton = textMapper.mapToEntity(searchButton),
            searchButtonBackground = containerMapper.mapToEntity(searchButton, Color.BLACK),
            selection = mapSelection(info.part("Selection")),
        )
    }

    /**
     * Loading stays null when its part is absent, unlike the other entries, which always get
     * defaults. The list colors are read directly from the List part's properties, with
     * transparent backgrounds by default.
     */
    private fun mapSelection(info: AppearanceInfo?): SearchSelectionAppearance {
        val toolBar = info.part("ToolBar")
        val list = info.part("List")
        val title = textMapper.mapToEntity(list.part("Title"))
        // SelectedTitle falls back to the Title part, so without it the selected rows reuse the
        // unselected color, size and weight. Both TextAppearance values are then split into the
        // flat list fields.
        val selectedTitle = textMapper.mapToEntity(list.part("SelectedTitle") ?: list.part("Title"))
        return SearchSelectionAppearance(
            background = containerMapper.mapToEntity(info),
            toolbar = containerMapper.mapToEntity(toolBar),
            title = textMapper.mapToEntity(toolBar.part("Title")),
            back = iconMapper.mapToEntity(toolBar.part("Back")),
            loading = info.part("Loading")?.let { iconMapper.mapToEntity(it) },
            list = SearchSelectionAppearance.List(
                backgroundColor = list.props.color("BackgroundColor", Color.TRANSPARENT),
                selectedBackgroundColor = list.props.color("SelectedBackgroundColor", Color.TRANSPARENT),
                titleColor = title.fontColor,
                selectedTitleColor = selectedTitle.fontColor,
                titleSize = title.fontSize,
                selectedTitleSize = selectedTitle.fontSize,
                titleStyle = title.fontStyle,
                selectedTitleStyle = selectedTitle.fontStyle,
                borderColor = list.props.color("BorderColor", Color.LTGRAY),
                accessoryArrowIconColor = list.props.color("ArrowIconColor", Color.GRAY),
                accessoryCheckIconColor = list.props.color("CheckIconColor", Color.BLACK),
            ),
        )
    }
}
