/*
 * Maps any AtomObject to an EmptyItemViewBlueprint that carries a localized notice string, so an
 * object with no dedicated mapper still produces a blueprint instead of an exception.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * 不明な [AtomObject] をマッピングする [ViewBlueprintMapper] 実装.
 */
class UnknownBlockMapper(private val resources: Resources) : ViewBlueprintMapper {
    /**
     * Both arguments are ignored, and the message comes only from a string resource looked up
     * through the Resources passed to the constructor.
     */
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        return EmptyItemViewBlueprint(
            message = resources.getString(R.string.atom_message_unknown_block_and_item)
        )
    }
}
