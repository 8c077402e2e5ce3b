/*
 * Copies a CardAItem's image URI, its single text, its appearance settings, its accessories, its
 * action and its event tracking field for field into a CardItemAViewBlueprint, with no value
 * computed or defaulted. The block and index arguments of the ItemViewBlueprintMapper contract are
 * accepted but never read.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint

/**
 * [CardAItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class CardAItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ViewBlueprint {
        // Any Item other than a CardAItem fails the as? cast and throws InvalidParameterException,
        // so the caller must choose this mapper by item type.
        val cardItem = item as? CardAItem ?: throw InvalidParameterException("CardAItemMapper only supports CardAItem.")
        // Accessories are kept apart as contentsAccessories and textAccessories. The item's
        // eventTracking is passed as actionEventTracking next to action.
        return CardItemAViewBlueprint(
            imageUri = cardItem.imageUri,
            imageAppearance = cardItem.appearance.image,
            text = cardItem.text,
            textAppearance = cardItem.appearance.text,
            margin = cardItem.appearance.margin,
            padding = cardItem.appearance.padding,
            textPosition = cardItem.appearance.textPosition,
            textViewMargin = cardItem.appearance.textMargin,
            elevation = cardItem.appearance.elevation,
            background = cardItem.appearance.background,
            border = cardItem.appearance.border,
            cornerRadius = cardItem.appearance.cornerRadius,
            overlayColor = cardItem.appearance.overlayColor,
            contentsAccessories = cardItem.contentsAccessories,
            textAccessories = cardItem.textAccessories,
            action = cardItem.action,
            actionEventTracking = cardItem.eventTracking
        )
    }
}
