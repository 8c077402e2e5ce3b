/*
 * Builds the blueprint for a carousel whose items load asynchronously. The accessor's data flow is
 * mapped into Content values. Empty lists, lists containing unknown items and failed loads get
 * full-width, unpadded content, optionally a message item. Normal lists are mapped item by item
 * with the mapper registered for each class. The flow is shared as a StateFlow and placed in the
 * blueprint next to the block's static appearance settings.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper

/**
 * mappers is keyed by the concrete Item class, and a Provider is resolved once per item, so an
 * item whose class has no entry is dropped.
 */
class CarouselBlockMapper(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope
) : ViewBlueprintMapper {

    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {

        if (atomObject !is CarouselBlock) throw InvalidParameterException("CarouselBlockMapper only supports CarouselBlock.")

        val dataFlow = dataSourceAccessor.buildDataFlow(atomObject)
            .map { result ->
                if (result.isSuccess) {
                    // getOrThrow cannot throw here because success was just checked, and get on
                    // the Cacheable yields the item list.
                    val items = result.getOrThrow().get()
                    when {
                        // With no items, emptyStateEnabled chooses between a single "no data"
                        // message item and no items at all; padding is dropped and the width
                        // fraction is 1.0.
                        items.isEmpty() -> CarouselBlockViewBlueprint.Content(
                            items = if (atomObject.emptyStateEnabled) {
                                listOf(
                                    EmptyItemViewBlueprint(
                                        resources.getString(R.string.atom_message_data_none)
                                    )
                                )
                            } else listOf(),
                            padding = RectDp.EMPTY,
                            itemWidthFraction = 1.0f
                        )
                        // If any item is unknown, the whole list becomes one blueprint from the
                        // UnknownItem mapper, built from items[0] at index 0; without that mapper,
                        // the list is empty.
                        items.any { it is UnknownItem } -> {
                            CarouselBlockViewBlueprint.Content(
                                mappers[UnknownItem::class.java]?.get()?.mapToBlueprint(atomObject, 0, items[0])?.let {
                                    listOf(it)
                                } ?: listOf(),
                                padding = RectDp.EMPTY,
                                itemWidthFraction = 1.0f
                            )
                        }
                        else -> {
                            // mapIndexedNotNull keeps the original indexes: for [A, B, C] where B
                            // has no mapper, the result holds A mapped at 0 and C mapped at 2.
                            CarouselBlockViewBlueprint.Content(
                                items = items.mapIndexedNotNull { index, item ->
                                    mappers[item.javaClass]?.get()?.mapToBlueprint(atomObject, index, item)
                                },
                                padding = atomObject.appearance.padding,
                                itemWidthFraction = atomObject.appearance.itemWidthRatio
                            )
                        }
                    }
                } else {
                    // On failure, a loading-error message is shown only when the empty state is
                    // enabled.
                    CarouselBlockViewBlueprint.Content(
                        items = if (atomObject.emptyStateEnabled) {
                            listOf(
                                EmptyItemViewBlueprint(
                                    resources.getString(R.string.atom_message_data_loading_error)
                                )
                            )
                        } else listOf(),
                        padding = RectDp.EMPTY,
                        itemWidthFraction = 1.0f
                    )
                }
            }

        // With SharingStarted.Lazily, collection starts at the first subscriber and is never
        // stopped, keeping the latest Content; null is the value before the first emission.
        val content = dataFlow.stateIn(applicationCoroutineScope, started = SharingStarted.Lazily, null)

        // itemWidthFractionHint is always the configured itemWidthRatio, whereas
        // Content.itemWidthFraction falls back to 1.0 in the empty, unknown and error cases.
        return CarouselBlockViewBlueprint(
            content = content,
            margin = atomObject.appearance.margin,
            elevation = atomObject.appearance.elevation,
            background = atomObject.appearance.background,
            border = atomObject.appearance.border,
            cornerRadius = atomObject.appearance.cornerRadius,
            itemDividerWidth = atomObject.appearance.itemGapRatio,
            loopEnabled = atomObject.appearance.loopEnabled,
            indicator = atomObject.appearance.indicator,
            paginationControl = atomObject.appearance.paginationControl,
            animationSettings = atomObject.appearance.animationSettings,
            itemWidthFractionHint = atomObject.appearance.itemWidthRatio
        )
    }
}
