/*
 * Turns a VerticalAItem into a VerticalItemAViewBlueprint after checking its type: the image URI,
 * text, accessories, action and tracking come from the item, and the image, text and box styling
 * come from its appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint

/**
 * [VerticalAItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class VerticalAItemMapper : ItemViewBlueprintMapper {
    /**
     * Returns a non-null blueprint, narrowing the interface's nullable result.
     */
    override fun mapToBlueprint(atomObject: Block, position: Int, item: Item): ViewBlueprint {
        // A different Item subclass fails the safe cast and raises InvalidParameterException
        // instead of being drawn with the wrong fields.
        val vItem = item as? VerticalAItem ?: throw InvalidParameterException("VerticalAItemMapper only supports VerticalAItem.")
        // Names change on the way: appearance.imageMargin and textMargin become imageViewMargin
        // and textViewMargin, and eventTracking becomes actionEventTracking; no value is converted
        // or defaulted.
        return VerticalItemAViewBlueprint(
            imageUri = vItem.imageUri,
            imageAppearance = vItem.appearance.image,
            imageViewMargin = vItem.appearance.imageMargin,
            imageViewPosition = vItem.appearance.imagePosition,
            disclosureIndicator = vItem.appearance.disclosureIndicator,
            text = vItem.text,
            textAppearance = vItem.appearance.text,
            textViewMargin = vItem.appearance.textMargin,
            margin = vItem.appearance.margin,
            padding = vItem.appearance.padding,
            elevation = vItem.appearance.elevation,
            background = vItem.appearance.background,
            border = vItem.appearance.border,
            cornerRadius = vItem.appearance.cornerRadius,
            contentsAccessories = vItem.contentsAccessories,
            imageAccessories = vItem.imageAccessories,
            textAccessories = vItem.textAccessories,
            action = vItem.action,
            actionEventTracking = vItem.eventTracking
        )
    }
}
