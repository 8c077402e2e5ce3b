/*
 * Turns a text item into a text blueprint: it checks the item's type, then hands the item's text,
 * accessories, action and tracking, and its appearance's layout and styling values, to the
 * blueprint constructor.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint

/**
 * [TextAItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class TextAItemMapper : ItemViewBlueprintMapper {
    /**
     * Narrows the interface's nullable result: this mapper returns a blueprint or throws, never
     * null.
     */
    override fun mapToBlueprint(atomObject: Block, position: Int, item: Item): ViewBlueprint {
        // Any other Item subclass fails the safe cast and raises InvalidParameterException, so
        // registering this mapper under the wrong class fails on first use.
        val textItem = item as? TextAItem ?: throw InvalidParameterException("TextAItemMapper only supports TextAItem.")
        return TextItemAViewBlueprint(
            disclosureIndicator = textItem.appearance.disclosureIndicator,
            text = textItem.text,
            textAppearance = textItem.appearance.text,
            textViewMargin = textItem.appearance.textMargin,
            margin = textItem.appearance.margin,
            padding = textItem.appearance.padding,
            elevation = textItem.appearance.elevation,
            background = textItem.appearance.background,
            border = textItem.appearance.border,
            cornerRadius = textItem.appearance.cornerRadius,
            contentsAccessories = textItem.contentsAccessories,
            action = textItem.action,
            actionEventTracking = textItem.eventTracking
        )
    }
}
