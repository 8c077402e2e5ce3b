/*
 * Builds a CardItemBViewBlueprint from a CardBItem by passing through its image, its two texts
 * (each with its own appearance and margin), the card-wide appearance values, its accessories, its
 * action and its event tracking. Block and index are unused, so the output depends only on the
 * item.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint

/**
 * [CardBItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class CardBItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ViewBlueprint {
        // Throws InvalidParameterException for any Item that is not a CardBItem instead of
        // returning a fallback blueprint.
        val cardItem = item as? CardBItem ?: throw InvalidParameterException("CardBItemMapper only supports CardBItem.")
        // Each text keeps its own pair of appearance and margin: text1 goes with appearance.text1
        // and text1Margin, and text2 goes with appearance.text2 and text2Margin. Only one
        // textPosition is passed for both texts.
        return CardItemBViewBlueprint(
            imageUri = cardItem.imageUri,
            imageAppearance = cardItem.appearance.image,
            text1 = cardItem.text1,
            text1Appearance = cardItem.appearance.text1,
            text2 = cardItem.text2,
            text2Appearance = cardItem.appearance.text2,
            margin = cardItem.appearance.margin,
            padding = cardItem.appearance.padding,
            textPosition = cardItem.appearance.textPosition,
            textView1Margin = cardItem.appearance.text1Margin,
            textView2Margin = cardItem.appearance.text2Margin,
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
