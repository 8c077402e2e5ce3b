/*
 * Builds the page tree from a layout definition, looking up each level's appearance by key in the
 * property definition. Control runs from page to spaces to groups, and each group passes its
 * blocks to BlockMapper with the same property definition. Keys absent from the appearances map
 * resolve to a default Appearance through appearanceOf, so a missing key does not fail.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.group.WrapGroupAppearance
import li.yapp.sdk.features.atom.domain.entity.group.Group
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.domain.entity.page.Page
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * レイアウトと外観の定義から [Page] を組み立てる。
 */
class LayoutMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val blockMapper: BlockMapper,
) {
    /**
     * includeSpaces が false ならスペースを持たないページ (外観だけ) を返す。
     */
    fun mapToEntity(layout: AtomLayoutJSON, property: AtomPropertyJSON, includeSpaces: Boolean): Page {
        val page = layout.layout.page
        // The page appearance is mapped even when includeSpaces is false, so a page without spaces
        // still carries its background.
        return BasicPage(
            id = page.id,
            appearance = layoutAppearanceMapper.pageMapper.mapToEntity(property.appearanceOf(page.appearance)),
            spaces = if (includeSpaces) page.spaces.map { mapToSpace(it, property) } else emptyList(),
        )
    }

    /**
     * Screen analytics take screenName and screenNameId as given; groups keep their listed order.
     */
    private fun mapToSpace(space: AtomLayoutJSON.Layout.Page.Space, property: AtomPropertyJSON): Space =
        MainSpace(
            id = space.id,
            appearance = layoutAppearanceMapper.spaceMapper.mapToEntity(property.appearanceOf(space.appearance)),
            groups = space.groups.map { mapToGroup(it, property) },
            screenAnalytics = Space.ScreenAnalytics(space.screenName, space.screenNameId),
        )

    /**
     * type が wrap でブロックがあればそのブロック一つを包む WrapGroup、ほかは VerticalGroup。
     */
    private fun mapToGroup(group: AtomLayoutJSON.Layout.Page.Space.Group, property: AtomPropertyJSON): Group {
        // Blocks are mapped before the type check, so in a wrap group every block is mapped though
        // only the first is kept.
        val blocks = group.blocks.map { blockMapper.mapToEntity(it, property) }
        // A wrap group with no blocks falls through to a VerticalGroup with an empty list.
        return if (group.type == "wrap" && blocks.isNotEmpty()) {
            // The group's appearance key is not looked up here; each wrap group gets the same
            // WrapGroupAppearance.
            WrapGroup(group.id, WrapGroupAppearance, blocks[0])
        } else {
            VerticalGroup(group.id, layoutAppearanceMapper.groupMapper.mapToEntity(property.appearanceOf(group.appearance)), blocks)
        }
    }
}
