/*
 * Turns a BasicPage into a BasicPageViewBlueprint by mapping each of its spaces with a mapper
 * picked by the space's exact runtime class. The map holds Providers, so a mapper is obtained from
 * its Provider once for each space.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page

import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import java.security.InvalidParameterException

public class BasicPageBlueprintMapper(
    private val mappers: Map<@JvmSuppressWildcards Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>
) : ViewBlueprintMapper {
    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor
    ): ViewBlueprint {
        // A space is dropped, with order kept, when no mapper is registered for its exact class or
        // its result is not a SpaceViewBlueprint. Input that is not a BasicPage throws
        // InvalidParameterException.
        return (atomObject as? BasicPage)?.let { page ->
            BasicPageViewBlueprint(
                spaces = page.spaces
                    .mapNotNull { space -> (mappers[space.javaClass]?.get()?.mapToBlueprint(space, dataSourceAccessor) as? SpaceViewBlueprint) }
            )
        } ?: throw InvalidParameterException("Basic1PageBlueprintMapper only supports Basic1Page.")
    }
}
