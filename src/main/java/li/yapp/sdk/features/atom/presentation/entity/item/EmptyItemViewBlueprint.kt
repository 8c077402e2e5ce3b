package li.yapp.sdk.features.atom.presentation.entity.item

import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint

/**
 * データが無いとき、読み込めなかったとき、知らない種類のときに出すメッセージ。
 * ブロックの代わりにも、アイテムの代わりにも置ける。
 */
data class EmptyItemViewBlueprint(
    val message: String,
) : ItemViewBlueprint, BlockViewBlueprint
