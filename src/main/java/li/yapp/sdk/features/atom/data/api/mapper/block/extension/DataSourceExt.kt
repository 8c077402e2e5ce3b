/*
 * Maps a data source block's geolocation flag to the optional runtime parameter types that the
 * block needs.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block.extension

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import kotlin.reflect.KClass

val AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.optionalParameters: List<KClass<out RuntimeParameter>>
    get() {
        // takeIf yields null when useGeolocation is false, so this returns an empty list then;
        // otherwise it returns only CurrentLocation.
        return listOfNotNull(
            RuntimeParameter.CurrentLocation::class.takeIf { useGeolocation }
        )
    }
