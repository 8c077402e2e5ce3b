/*
 * Maps a select component to InputSelectComponentInfo. mapItemGroups and mapAppearance are public
 * because BottomSheetShopParamsMapper builds its shop select from them, and AddressParamsMapper
 * uses mapToEntity for the prefecture part.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import javax.inject.Inject

/** Maps a select component; its items are chosen in a bottom sheet. */
class BottomSheetParamsMapper @Inject constructor(private val application: Application) {

    /**
     * Only "tab" and "section" choose a group style, and an empty or unknown value gives None. A
     * missing max_count becomes Int.MAX_VALUE, so the regulation puts no practical cap on the
     * count: max_count 3 gives Regulation(3), and no key gives Regulation(Int.MAX_VALUE).
     */
    fun mapToEntity(json: FormLayoutInfoJSON.Component, design: FormDesign) = InputSelectComponentInfo(
        widthPercent = json.widthPercent,
        name = json.name,
        required = json.required,
        key = json.key,
        readonly = json.readonly,
        errorText = json.errorText,
        placeholder = json.placeholder,
        itemGroups = mapItemGroups(json),
        multipleSelection = json.multipleSelection,
        groupStyle = when (json.groupStyle) {
            "tab" -> SelectComponentInfo.GroupStyle.Tab
            "section" -> SelectComponentInfo.GroupStyle.Section
            else -> SelectComponentInfo.GroupStyle.None
        },
        regulation = SelectComponentInfo.Regulation(json.maxCount ?: Int.MAX_VALUE),
        appearance = mapAppearance(design),
        selectionIds = json.selectionIds,
    )

    /**
     * Only id, name and description are carried over from each item, and group and item order is
     * kept. Coordinates are dropped here.
     */
    fun mapItemGroups(json: FormLayoutInfoJSON.Component): List<SelectComponentInfo.ItemGroup> =
        json.itemGroups.map { group ->
            SelectComponentInfo.ItemGroup(
                name = group.name,
                items = group.items.map { SelectComponentInfo.Item(it.id, it.name, it.description) },
            )
        }

    /**
     * Text is 16 in the text colour. Item titles and section headers are 12 in the accent colour,
     * and headers are bold. The same inputShape serves as both background and tint shape, and no
     * placeholder icon is set. The divider is a 1-width line in the placeholder colour. The empty
     * state uses a 14 placeholder-coloured text and a resource string.
     */
    fun mapAppearance(design: FormDesign) = InputSelectComponentInfo.Appearance(
        text = design.text(),
        itemTitle = design.text(12f, design.accentColor),
        placeholderTextColor = design.placeholderTextColor,
        placeHolderIconUrl = null,
        iconTintColor = design.accentColor,
        margin = design.margin,
        padding = design.padding,
        elementPadding = design.padding,
        backgroundShape = design.inputShape,
        backgroundTintShape = design.inputShape,
        error = design.error,
        bottomSheet = BottomSheetAppearance(
            backgroundColor = design.backgroundColor,
            text = design.text(),
            sectionHeader = design.text(12f, design.accentColor, bold = true),
            checkIconColor = design.accentColor,
            divider = LineAppearance(1, design.placeholderTextColor),
            empty = BottomSheetAppearance.Empty(
                text = design.text(14f, design.placeholderTextColor),
                message = application.getString(R.string.form2_shop_select_empty_message),
            ),
        ),
    )
}
