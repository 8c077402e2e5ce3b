/*
 * Produces a HorizontalItemBViewBlueprint from a HorizontalBItem, the two-text horizontal row. The
 * image with its margin and position, the two separately styled and spaced texts, the row-wide
 * appearance and disclosure indicator, the contents, image and text accessories, the action and
 * the event tracking are all passed through unchanged. The block and index arguments are ignored.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint

/**
 * [HorizontalBItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class HorizontalBItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ViewBlueprint {
        // The as? cast returns null for any other Item subtype, and the elvis then throws
        // InvalidParameterException, so no partial blueprint is ever built.
        val horizontalItem = item as? HorizontalBItem ?: throw InvalidParameterException("HorizontalBItemMapper only supports HorizontalBItem.")
        // text1Margin and text2Margin go to textView1Margin and textView2Margin, and imageMargin
        // and imagePosition go to imageViewMargin and imageViewPosition. Keep these pairs aligned,
        // because a swapped pair still compiles whenever the two types match.
        return HorizontalItemBViewBlueprint(
            imageUri = horizontalItem.imageUri,
            imageAppearance = horizontalItem.appearance.image,
            text1 = horizontalItem.text1,
            text1Appearance = horizontalItem.appearance.text1,
            text2 = horizontalItem.text2,
            text2Appearance = horizontalItem.appearance.text2,
            margin = horizontalItem.appearance.margin,
            padding = horizontalItem.appearance.padding,
            imageViewMargin = horizontalItem.appearance.imageMargin,
            imageViewPosition = horizontalItem.appearance.imagePosition,
            textView1Margin = horizontalItem.appearance.text1Margin,
            textView2Margin = horizontalItem.appearance.text2Margin,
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
