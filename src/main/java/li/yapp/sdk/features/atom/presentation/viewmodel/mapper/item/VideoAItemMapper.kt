/*
 * Turns a VideoAItem into a VideoItemAViewBlueprint after a type check, passing the whole
 * appearance rather than its single fields.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint

/**
 * [VideoAItem] をマッピングする [ItemViewBlueprintMapper] 実装. ブロックと位置は再生する動画を選ぶのに渡す.
 */
class VideoAItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: Block, position: Int, item: Item): ViewBlueprint {
        // Any other Item subclass raises InvalidParameterException.
        val videoItem = item as? VideoAItem ?: throw InvalidParameterException("VideoAItemMapper only supports VideoAItem.")
        // Unlike the other item mappers here, this blueprint also gets the block and the position
        // as given by the caller, alongside the video URI, placeholder image, action and tracking.
        return VideoItemAViewBlueprint(
            block = atomObject,
            index = position,
            appearance = videoItem.appearance,
            videoUri = videoItem.videoUri,
            placeholderImageUri = videoItem.placeholderImageUri,
            action = videoItem.action,
            eventTracking = videoItem.eventTracking,
        )
    }
}
