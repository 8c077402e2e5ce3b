/*
 * Builds a TitleBlock that holds the block id, its text and the title appearance looked up through
 * the block's appearance key.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.appearanceOf
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock

class TitleBlockMapper(private val layoutAppearanceMapper: LayoutAppearanceMapper) {
    /**
     * Only text is read; the block's link and icon fields are not used by this block type.
     */
    fun mapToEntity(block: AtomLayoutJSON.Layout.Page.Space.Group.Block, property: AtomPropertyJSON): TitleBlock =
        TitleBlock(
            id = block.id,
            appearance = layoutAppearanceMapper.blockMapper.mapToTitle(property.appearanceOf(block.appearance)),
            text = block.text,
        )
}
