/*
 * Maps a CardCItem to a CardItemCViewBlueprint, the three-text card variant. The image, three
 * texts (each with an appearance and a margin), the card-wide appearance values, the accessories,
 * the action and the event tracking are all copied unchanged. The block and index parameters play
 * no part in the result.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint

/**
 * [CardCItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class CardCItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ViewBlueprint {
        // A mismatched Item type is treated as an error and raised as InvalidParameterException;
        // there is no fallback such as an empty blueprint.
        val cardItem = item as? CardCItem ?: throw InvalidParameterException("CardCItemMapper only supports CardCItem.")
        // Text fields are paired by number, so text3 goes with appearance.text3, and text3Margin
        // is renamed to textView3Margin. Swapping any index would give a text another text's style
        // or spacing.
        return CardItemCViewBlueprint(
            imageUri = cardItem.imageUri,
            imageAppearance = cardItem.appearance.image,
            text1 = cardItem.text1,
            text1Appearance = cardItem.appearance.text1,
            text2 = cardItem.text2,
            text2Appearance = cardItem.appearance.text2,
            text3 = cardItem.text3,
            text3Appearance = cardItem.appearance.text3,
            margin = cardItem.appearance.margin,
            padding = cardItem.appearance.padding,
            textPosition = cardItem.appearance.textPosition,
            textView1Margin = cardItem.appearance.text1Margin,
            textView2Margin = cardItem.appearance.text2Margin,
            textView3Margin = cardItem.appearance.text3Margin,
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
