/*
 * Contract for groups, each with an id, an appearance and its blocks. clone rebuilds a group
 * around a new block list.
 */
package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * スペースに並ぶ、ブロックをまとめるグループの共通型。
 */
interface Group : AtomObject {
    val id: String
    val appearance: Appearance
    val blocks: List<Block>

    /** ブロックだけを差し替えた複製を返す */
    fun clone(blocks: List<Block>): Group
}
