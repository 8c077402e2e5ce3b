/*
 * Maps a HorizontalCItem to a HorizontalItemCViewBlueprint, the three-text horizontal row. All of
 * the following are copied without change: the image with its margin and position, three texts
 * each with its own appearance and margin, the row's margin, padding, elevation, background,
 * border, corner radius and disclosure indicator, the three accessory lists, and the action with
 * its event tracking. Block and index belong to the interface signature only and are not read
 * here.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint

/**
 * [HorizontalCItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class HorizontalCItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ViewBlueprint {
        // Any Item other than a HorizontalCItem throws InvalidParameterException instead of
        // mapping to a default.
        val horizontalItem = item as? HorizontalCItem ?: throw InvalidParameterException("HorizontalCItemMapper only supports HorizontalCItem.")
        // Texts and styles are paired by number; for example, text2 goes with appearance.text2 and
        // with text2Margin, which is passed as textView2Margin. Each pair must stay aligned, or a
        // text renders with another text's style.
        return HorizontalItemCViewBlueprint(
            imageUri = horizontalItem.imageUri,
            imageAppearance = horizontalItem.appearance.image,
            text1 = horizontalItem.text1,
            text1Appearance = horizontalItem.appearance.text1,
            text2 = horizontalItem.text2,
            text2Appearance = horizontalItem.appearance.text2,
            text3 = horizontalItem.text3,
            text3Appearance = horizontalItem.appearance.text3,
            margin = horizontalItem.appearance.margin,
            padding = horizontalItem.appearance.padding,
            imageViewMargin = horizontalItem.appearance.imageMargin,
            imageViewPosition = horizontalItem.appearance.imagePosition,
            textView1Margin = horizontalItem.appearance.text1Margin,
            textView2Margin = horizontalItem.appearance.text2Margin,
            textView3Margin = horizontalItem.appearance.text3Margin,
            elevation = horizontalItem.appearance.elevation,
            background = horizontalItem.appearance.background,
            border = horizontalItem.appearance.border,
            cornerRadius = horizontalItem.appearance.cornerRadius,
            disclosureIndicator = horizontalItem.appearance.disclosureIndicator,
            contentsAccessories = horizontalItem.contentsAccessories,
            imageAccessories = horizontalItem.imageAccessories,
            textAccessories = horizontalItem.textAccessories,
            action = horizontalItem.action,
            actionEventTracking = horizontalItem.eventTracking
        )
    }
}
