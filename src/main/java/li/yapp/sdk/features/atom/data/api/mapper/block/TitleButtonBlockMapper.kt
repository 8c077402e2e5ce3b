/*
 * Builds a TitleButtonBlock with two independent tap targets. The whole block uses link and the
 * button uses button_link, and each gets its own event tracking.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.appearanceOf
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock

/**
 * link はブロック全体、button_link はボタンの遷移先。
 */
class TitleButtonBlockMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /**
     * The title comes from text and the button label from button_text, with no fallback between
     * them; the icon is the block's icon_url as a Uri.
     */
    fun mapToEntity(block: AtomLayoutJSON.Layout.Page.Space.Group.Block, property: AtomPropertyJSON): TitleButtonBlock =
        TitleButtonBlock(
            id = block.id,
            appearance = layoutAppearanceMapper.blockMapper.mapToTitleButton(property.appearanceOf(block.appearance)),
            titleText = block.text,
            buttonText = block.buttonText,
            buttonIcon = block.iconUrl.toUri(),
            action = actionMapper.mapToEntity(block.link),
            eventTrackingForAction = actionMapper.mapToEventAnalytics(block.link),
            buttonAction = actionMapper.mapToEntity(block.buttonLink),
            eventTrackingForButtonAction = actionMapper.mapToEventAnalytics(block.buttonLink),
        )
}
