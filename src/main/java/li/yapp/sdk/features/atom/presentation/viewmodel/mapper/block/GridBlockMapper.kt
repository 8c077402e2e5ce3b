/*
 * Turns a GridBlock into a GridBlockViewBlueprint whose layout fields copy the block's appearance
 * and whose content is a StateFlow fed by the data source. Each loaded result is mapped to grid
 * content. Errors and empty lists become an optional message cell, and a list holding any
 * UnknownItem collapses to a single cell. Otherwise each item goes through the item mapper
 * registered for its exact class.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import androidx.annotation.StringRes
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper

/**
 * Mappers are keyed by exact runtime class, so an item whose class has no entry is dropped from
 * the grid.
 */
class GridBlockMapper(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws InvalidParameterException.
        val gridBlock = atomObject as? GridBlock ?: throw InvalidParameterException("GridBlockMapper only supports GridBlock.")

        // With SharingStarted.Lazily the upstream is collected from the first subscriber on and
        // kept alive in the application scope; the value stays null until the first result is
        // mapped.
        val content = dataSourceAccessor.buildDataFlow(gridBlock)
            .map { toContent(gridBlock, it) }
            .stateIn(applicationCoroutineScope, SharingStarted.Lazily, null)

        return GridBlockViewBlueprint(
            content = content,
            margin = gridBlock.appearance.margin,
            padding = gridBlock.appearance.padding,
            elevation = gridBlock.appearance.elevation,
            background = gridBlock.appearance.background,
            border = gridBlock.appearance.border,
            cornerRadius = gridBlock.appearance.cornerRadius,
            columnCount = gridBlock.appearance.columnCount,
            dividerSize = gridBlock.appearance.gap
        )
    }

    private fun toContent(gridBlock: GridBlock, itemsResult: Result<Cacheable<List<Item>>>): GridBlockViewBlueprint.Content {
        // Failure is checked first so that getOrThrow below never throws.
        val error = itemsResult.exceptionOrNull()
        if (error != null) {
            return emptyContent(gridBlock, R.string.atom_message_data_loading_error)
        }

        val items = itemsResult.getOrThrow().get()

        if (items.isEmpty()) {
            return emptyContent(gridBlock, R.string.atom_message_data_none)
        }

        // If any item is unknown, only the first item is shown through the unknown-item mapper.
        return if (items.any { it is UnknownItem }) {
            // Index 0 and items[0] are passed even when the unknown item sits later, so for [A,
            // Unknown] item A goes through the UnknownItem mapper; a missing mapper or null
            // blueprint yields an empty grid.
            val itemViewBlueprint = mappers[UnknownItem::class.java]
                ?.get()
                ?.mapToBlueprint(gridBlock, 0, items[0])
            GridBlockViewBlueprint.Content(listOfNotNull(itemViewBlueprint?.let { GridBlockViewBlueprint.Item(it) }))
        } else {
            // mapIndexedNotNull keeps original indices, so if item 1 is dropped, item 2 is still
            // mapped with index 2.
            GridBlockViewBlueprint.Content(
                items = items.mapIndexedNotNull { itemIndex, item ->
                    toItem(gridBlock, itemIndex, item)
                }
            )
        }
    }

    private fun toItem(gridBlock: GridBlock, itemIndex: Int, item: Item): GridBlockViewBlueprint.Item? {
        // Lookup uses item.javaClass, so a subclass of a registered class finds no mapper.
        val itemViewBlueprintMapper = mappers[item.javaClass] ?: return null
        // A null mapper from the provider or a null blueprint also drops the item.
        val itemViewBlueprint = itemViewBlueprintMapper.get()?.mapToBlueprint(gridBlock, itemIndex, item) ?: return null
        return GridBlockViewBlueprint.Item(itemViewBlueprint)
    }

    private fun emptyContent(gridBlock: GridBlock, @StringRes messageRes: Int): GridBlockViewBlueprint.Content {
        // When disabled, error and no-data both produce the same empty list, so the grid shows
        // nothing either way.
        return if (gridBlock.emptyStateEnabled) {
            GridBlockViewBlueprint.Content(
                listOf(
                    GridBlockViewBlueprint.Item(
                        blueprint = EmptyItemViewBlueprint(
                            message = resources.getString(messageRes)
                        )
                    )
                )
            )
        } else {
            GridBlockViewBlueprint.Content(emptyList())
        }
    }
}
