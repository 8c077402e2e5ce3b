/*
 * Converts an ImageAItem into an ImageItemAViewBlueprint using its image URI, image appearance,
 * padding, elevation, background, border, corner radius, image accessories, action and event
 * tracking. Unlike the other item mappers here, it takes no margin from the item, and it ignores
 * block and index.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint

/**
 * [ImageAItem] をマッピングする [ItemViewBlueprintMapper] 実装.
 */
class ImageAItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ViewBlueprint {
        val imageItem = item as? ImageAItem ?: throw InvalidParameterException("ImageAItemMapper only supports ImageAItem.")
        // Margin is always RectDp.EMPTY whatever the item's appearance says, so changing margin
        // data on an image item has no effect through this mapper.
        return ImageItemAViewBlueprint(
            imageUri = imageItem.imageUri,
            imageAppearance = imageItem.appearance.image,
            margin = RectDp.EMPTY,
            padding = imageItem.appearance.padding,
            elevation = imageItem.appearance.elevation,
            background = imageItem.appearance.background,
            border = imageItem.appearance.border,
            cornerRadius = imageItem.appearance.cornerRadius,
            imageAccessories = imageItem.imageAccessories,
            action = imageItem.action,
            actionEventTracking = imageItem.eventTracking
        )
    }
}
