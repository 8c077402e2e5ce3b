/*
 * Converts a VerticalGroup into a VerticalGroupViewBlueprint. Each child object is mapped by
 * looking up a Provider for its runtime class in the injected map and asking that provider for a
 * mapper. The group's margin, padding, elevation, background, border and corner radius are copied
 * one to one. A non-VerticalGroup input throws InvalidParameterException.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import javax.inject.Provider
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * [VerticalGroup] をマッピングする [ViewBlueprintMapper] 実装.
 *
 * @property mappers [AtomObject] のクラスごとにマッピングできる [ViewBlueprintMapper] のマップ.
 */
class VerticalGroupMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        val group = atomObject as? VerticalGroup
            ?: throw InvalidParameterException("VerticalGroupMapper only supports VerticalGroup.")

        // A child is dropped without error when its exact class has no map entry or its mapper
        // returns something other than a BlockViewBlueprint. For example, children [A, B, C] with
        // no entry for B's class give two blocks in the order A, C.
        return VerticalGroupViewBlueprint(
            blocks = group.blocks.mapNotNull { mappers[it::class.java]?.get()?.mapToBlueprint(it, dataSourceAccessor) as? BlockViewBlueprint },
            margin = group.appearance.margin,
            padding = group.appearance.padding,
            elevation = group.appearance.elevation,
            background = group.appearance.background,
            border = group.appearance.border,
            cornerRadius = group.appearance.cornerRadius
        )
    }
}
