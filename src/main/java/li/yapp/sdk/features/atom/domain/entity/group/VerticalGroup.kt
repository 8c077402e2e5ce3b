/*
 * Holds an immutable Group with an ordered list of blocks and a vertical appearance.
 */
package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.appearance.group.VerticalGroupAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

data class VerticalGroup(
    override val id : String,
    override val appearance: VerticalGroupAppearance,
    override val blocks : List<Block>
) : Group {
    /**
     * Returns a copy with the given blocks and the same id and appearance; the original group is
     * left unchanged.
     */
    override fun clone(blocks: List<Block>): Group {
        return this.copy(blocks = blocks)
    }
}
