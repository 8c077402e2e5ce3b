/*
 * Maps a title block to its blueprint by casting and copying. The text is taken from the block,
 * and the text style, background, border, margin, padding, elevation and corner radius come from
 * its appearance. The DataSourceAccessor is never read, so the result depends on the block alone.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * [TitleBlock] をマッピングする [ViewBlueprintMapper] 実装.
 */
class TitleBlockMapper : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject type throws InvalidParameterException instead of producing a
        // blueprint.
        val title = atomObject as? TitleBlock
            ?: throw InvalidParameterException("TitleBlockMapper only supports TitleBlock.")
        return TitleBlockViewBlueprint(
            text = title.text,
            textAppearance = title.appearance.text,
            background = title.appearance.background,
            border = title.appearance.border,
            margin = title.appearance.margin,
            padding = title.appearance.padding,
            elevation = title.appearance.elevation,
            cornerRadius = title.appearance.cornerRadius,
        )
    }
}
