/*
 * Maps a title-and-button block to its blueprint by copying fields one to one, without reading the
 * DataSourceAccessor. The block carries two separate actions, one for the whole block and one for
 * the button, each with its own tracking data, and both pass through unchanged to the blueprint.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * [TitleButtonBlock] をマッピングする [ViewBlueprintMapper] 実装.
 */
class TitleButtonBlockMapper : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject type throws InvalidParameterException instead of producing a
        // blueprint.
        val block = atomObject as? TitleButtonBlock
            ?: throw InvalidParameterException("TitleButtonBlockMapper only supports TitleButtonBlock.")
        // The button's text and icon come from the block itself, while its styling, the title
        // styling and the gap between them come from the appearance.
        return TitleButtonBlockViewBlueprint(
            titleText = block.titleText,
            titleAppearance = block.appearance.title,
            buttonText = block.buttonText,
            buttonIcon = block.buttonIcon,
            buttonAppearance = block.appearance.button,
            gap = block.appearance.gap,
            margin = block.appearance.margin,
            padding = block.appearance.padding,
            elevation = block.appearance.elevation,
            background = block.appearance.background,
            border = block.appearance.border,
            cornerRadius = block.appearance.cornerRadius,
            action = block.action,
            eventTrackingForAction = block.eventTrackingForAction,
            buttonAction = block.buttonAction,
            eventTrackingForButtonAction = block.eventTrackingForButtonAction,
        )
    }
}
