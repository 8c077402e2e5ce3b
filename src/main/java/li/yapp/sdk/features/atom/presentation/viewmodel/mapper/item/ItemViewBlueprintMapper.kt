/*
 * Contract for turning one item of a block, given its position there, into a blueprint; an
 * implementation may answer null.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * ブロックに並ぶ [Item] を [ViewBlueprint] に変換する。Item のクラスごとに一つ登録される。
 */
interface ItemViewBlueprintMapper {
    fun mapToBlueprint(atomObject: Block, position: Int, item: Item): ViewBlueprint?
}
