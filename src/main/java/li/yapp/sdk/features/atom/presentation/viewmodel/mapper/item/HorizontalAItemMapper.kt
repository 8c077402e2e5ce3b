/*
 * Copies a HorizontalAItem into a HorizontalItemAViewBlueprint. This covers the image with its
 * margin and position, one text with its appearance and margin, the row appearance including the
 * disclosure indicator, the three accessory lists, the action and the event tracking. No values
 * are derived, and block and index are not consulted.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint

/**
 * [HorizontalAItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class HorizontalAItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ViewBlueprint {
        // Throws InvalidParameterException when the Item is not a HorizontalAItem, so passing this
        // mapper any other item class fails on every call.
        val horizontalItem = item as? HorizontalAItem ?: throw InvalidParameterException("HorizontalAItemMapper only supports HorizontalAItem.")
        // Several names differ between model and blueprint: imageMargin becomes imageViewMargin,
        // imagePosition becomes imageViewPosition, textMargin becomes textViewMargin, and
        // eventTracking becomes actionEventTracking.
        return HorizontalItemAViewBlueprint(
            imageUri = horizontalItem.imageUri,
            imageAppearance = horizontalItem.appearance.image,
            text = horizontalItem.text,
            textAppearance = horizontalItem.appearance.text,
            margin = horizontalItem.appearance.margin,
            padding = horizontalItem.appearance.padding,
            imageViewMargin = horizontalItem.appearance.imageMargin,
            imageViewPosition = horizontalItem.appearance.imagePosition,
            textViewMargin = horizontalItem.appearance.textMargin,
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
