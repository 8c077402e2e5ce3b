/*
 * Turns a horizontal scroll block into a view blueprint whose content is a live flow of item rows
 * built from the block's data source. Each emission of the data flow is mapped into a Content
 * holding item blueprints, padding and an item width fraction. That flow is held as a StateFlow in
 * the application scope. Item blueprints come from per-item-class mappers looked up in an injected
 * map, while an empty or failed result becomes an optional empty-state message. Static appearance
 * values are copied straight onto the returned blueprint.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper
import java.security.InvalidParameterException

/**
 * Item mappers are keyed by the item's runtime class and resolved through a Provider each time an
 * item is mapped.
 */
internal class HorizontalScrollBlockMapper @Inject constructor(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<ItemViewBlueprintMapper>>,
    private val resources: Resources,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope,
) : ViewBlueprintMapper {

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // Any other AtomObject fails fast with InvalidParameterException instead of producing a
        // blueprint.
        val horizontalScrollBlock =
            atomObject as? HorizontalScrollBlock? ?: throw InvalidParameterException(
                "HorizontalScrollBlockMapper only supports HorizontalScrollBlock.",
            )

        val contentState = dataSourceAccessor.buildDataFlow(horizontalScrollBlock).map { result ->
            val maybeError = result.exceptionOrNull()
            // Items are null when the result is a failure or when get() yields null, and both
            // cases fall through to the empty-state branch.
            val items = result.getOrNull()?.get()

            if (!items.isNullOrEmpty()) {
                if (items.none { it is UnknownItem }) {
                    // Items whose class has no mapper, or whose mapper returns null, are dropped
                    // silently, but the index keeps the original position, so positions can skip:
                    // items A, B (unmapped), C give positions 0 and 2.
                    val screenItems =
                        items.mapIndexedNotNull { index, item ->
                            mappers[item::class.java]?.get()
                                ?.mapToBlueprint(
                                    horizontalScrollBlock,
                                    index,
                                    item,
                                )?.let { HorizontalScrollBlockViewBlueprint.Item(it) }
                        }
                    HorizontalScrollBlockViewBlueprint.Content(
                        screenItems,
                        horizontalScrollBlock.appearance.padding,
                        horizontalScrollBlock.appearance.itemWidthFraction,
                    )
                } else {
                    // If any item is an UnknownItem, the block shows at most one blueprint, from
                    // the UnknownItem mapper, built from the first item at position 0 even when
                    // that item is a known type; padding is cleared and the item spans the full
                    // width.
                    val screenItems =
                        buildList {
                            mappers[UnknownItem::class.java]
                                ?.get()
                                ?.mapToBlueprint(
                                    atomObject = horizontalScrollBlock,
                                    position = 0,
                                    item = items[0],
                                )?.let { add(HorizontalScrollBlockViewBlueprint.Item(it)) }
                        }
                    HorizontalScrollBlockViewBlueprint.Content(
                        screenItems,
                        RectDp.EMPTY,
                        itemWidthFraction = 1f,
                    )
                }
            } else {
                // An empty list with no error shows the no-data message, while a failed load shows
                // the loading-error message.
                val emptyStateMessage = if (maybeError == null) {
                    R.string.atom_message_data_none
                } else {
                    R.string.atom_message_data_loading_error
                }
                HorizontalScrollBlockViewBlueprint.Content(
                    if (horizontalScrollBlock.emptyStateEnabled) {
                        listOf(
                            HorizontalScrollBlockViewBlueprint.Item(
                                EmptyItemViewBlueprint(resources.getString(emptyStateMessage)),
                            ),
                        )
                    } else {
                        // With the empty state disabled, the content has no items at all.
                        emptyList()
                    },
                    RectDp.EMPTY,
                    itemWidthFraction = 1f,
                )
            }
        }
        // SharingStarted.Eagerly begins collecting at once in the application scope, so content
        // stays null until the data flow first emits.
        return HorizontalScrollBlockViewBlueprint(
            content = contentState.stateIn(applicationCoroutineScope, SharingStarted.Eagerly, null),
            margin = horizontalScrollBlock.appearance.margin,
            elevation = horizontalScrollBlock.appearance.elevation,
            background = horizontalScrollBlock.appearance.background,
            border = horizontalScrollBlock.appearance.border,
            cornerRadius = horizontalScrollBlock.appearance.cornerRadius,
            itemWidthFractionHint = horizontalScrollBlock.appearance.itemWidthFraction,
            dividerWidth = horizontalScrollBlock.appearance.gap,
        )
    }
}
