/*
 * Builds a ButtonBlock from a layout block, resolving its appearance through the property JSON and
 * its action and event tracking from the block link.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.appearanceOf
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock

class ButtonBlockMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /**
     * The label is button_text, and falls back to the block's text only when button_text is empty;
     * e.g. buttonText "" and text "Buy" gives "Buy". Action and tracking both read block.link.
     */
    fun mapToEntity(block: AtomLayoutJSON.Layout.Page.Space.Group.Block, property: AtomPropertyJSON): ButtonBlock =
        ButtonBlock(
            id = block.id,
            appearance = layoutAppearanceMapper.blockMapper.mapToButton(property.appearanceOf(block.appearance)),
            text = block.buttonText.ifEmpty { block.text },
            icon = block.iconUrl.toUri(),
            action = actionMapper.mapToEntity(block.link),
            eventTracking = actionMapper.mapToEventAnalytics(block.link),
        )
}
