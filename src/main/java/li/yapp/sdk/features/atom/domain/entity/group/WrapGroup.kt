package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.appearance.group.WrapGroupAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

data class WrapGroup(
    override val id : String,
    override val appearance: WrapGroupAppearance,
    val block : Block
) : Group{

    /**
     * Computed once at construction from the single block, so it always holds exactly one item.
     */
    override val blocks: List<Block> = listOf(block)

    // Only the first block is kept; a wrap group holds a single block
    override fun clone(blocks: List<Block>): Group {
        // Throws on an empty list; any items after the first are dropped.
        return this.copy(block = blocks[0])
    }
}
