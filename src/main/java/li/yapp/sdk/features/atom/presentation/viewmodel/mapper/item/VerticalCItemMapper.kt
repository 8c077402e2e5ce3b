/*
 * Turns a VerticalCItem into a VerticalItemCViewBlueprint after a type check: an image with its
 * appearance, margin and position, three texts each with their own appearance and margin, the
 * disclosure indicator, box styling, three accessory sets, action and tracking.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint

/**
 * [VerticalCItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class VerticalCItemMapper : ItemViewBlueprintMapper {
    /**
     * Narrows the nullable result of the interface: the call yields a blueprint or throws.
     */
    override fun mapToBlueprint(atomObject: Block, position: Int, item: Item): ViewBlueprint {
        // Any Item other than VerticalCItem fails the safe cast and raises
        // InvalidParameterException.
        val vItem = item as? VerticalCItem ?: throw InvalidParameterException("VerticalCItemMapper only supports VerticalCItem.")
        // Each textN takes appearance.textN and appearance.textNMargin, the latter passed as
        // textViewNMargin, for N from 1 to 3; eventTracking goes in as actionEventTracking, and
        // values are passed without conversion.
        return VerticalItemCViewBlueprint(
            imageUri = vItem.imageUri,
            imageAppearance = vItem.appearance.image,
            imageViewMargin = vItem.appearance.imageMargin,
            imageViewPosition = vItem.appearance.imagePosition,
            disclosureIndicator = vItem.appearance.disclosureIndicator,
            text1 = vItem.text1,
            text1Appearance = vItem.appearance.text1,
            textView1Margin = vItem.appearance.text1Margin,
            text2 = vItem.text2,
            text2Appearance = vItem.appearance.text2,
            textView2Margin = vItem.appearance.text2Margin,
            text3 = vItem.text3,
            text3Appearance = vItem.appearance.text3,
            textView3Margin = vItem.appearance.text3Margin,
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
