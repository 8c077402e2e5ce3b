/*
 * Turns a MainSpace into a MainSpaceViewBlueprint. It copies background, margin, padding and
 * screen analytics across, and maps each group with a mapper looked up by the group's runtime
 * class.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space

import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException

/**
 * The keys are concrete classes, so a group whose subclass is not itself a key finds no mapper.
 */
public class MainSpaceMapper(
    private val mappers: Map<@JvmSuppressWildcards Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Groups with no mapper, or whose result is not a GroupViewBlueprint, are skipped
        // silently, so an empty groups list is possible. Any other AtomObject throws
        // InvalidParameterException.
        return (atomObject as? MainSpace)?.let { model ->
            MainSpaceViewBlueprint(
                background = model.appearance.background,
                margin = model.appearance.margin,
                padding = model.appearance.padding,
                groups = model.groups
                    .mapNotNull { group -> (mappers[group.javaClass]?.get()?.mapToBlueprint(group, dataSourceAccessor) as? GroupViewBlueprint) },
                screenAnalytics = model.screenAnalytics,
            )
        } ?: throw InvalidParameterException("MainSpaceMapper only supports MainSpace.")
    }
}
