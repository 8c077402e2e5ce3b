/*
 * Answers every item, whatever its type, with an empty blueprint whose message comes from the
 * string resources.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint

/**
 * 不明な [Item] をマッピングする [ItemViewBlueprintMapper] 実装. 固定のメッセージを出す.
 */
class UnknownItemMapper(private val resources: Resources) : ItemViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: Block, position: Int, item: Item): ViewBlueprint {
        // The message is read from Resources on each call, so it follows the resources' current
        // configuration.
        return EmptyItemViewBlueprint(
            message = resources.getString(R.string.atom_message_unknown_block_and_item)
        )
    }
}
