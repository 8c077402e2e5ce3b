/*
 * Renders a main space blueprint through MainSpace, supplying factories for its groups, blocks and
 * items, plus a callback for its measured height. Blocks and items are resolved by exact runtime
 * class in the injected builder map, while groups never consult the map. Once MainSpace reports
 * the contents height, it is passed to atomInterface together with the blueprint's margin and
 * padding.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.space

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import javax.inject.Provider
import java.security.InvalidParameterException
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpace
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class MainSpaceViewBuilder(private val builders: Map<Class<out ViewBlueprint>, Provider< ComposableBuilder>>) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // This smart cast is what lets the height callback below read blueprint.margin and
        // blueprint.padding.
        if (blueprint !is MainSpaceViewBlueprint) {
            throw InvalidParameterException("MainSpaceViewBuilder only supports MainSpaceViewBlueprint.")
        }
        // Among groups only VerticalGroup is recognised, and it draws nothing itself; every other
        // group type gets the unknown-item placeholder even if the map holds a builder for it.
        MainSpace(
            modifier = modifier,
            blueprint = blueprint,
            groupFactory = { groupBlueprint, groupModifier ->
                when (groupBlueprint) {
                    // VerticalGroup は何も表示しない
                    is VerticalGroupViewBlueprint -> {}
                    else -> EmptyItem(modifier = groupModifier, message = stringResource(R.string.atom_message_unknown_block_and_item))
                }
            },
            blockFactory = { blockBlueprint, blockModifier ->
                when (blockBlueprint) {
                    // Grid は何も表示しない
                    is GridBlockViewBlueprint -> {}

                    else -> {
                        // Grid blocks are skipped before this lookup, so a builder registered for
                        // GridBlockViewBlueprint is never used here; other blocks fetch their
                        // builder from its provider each time this lambda composes.
                        val builder = builders[blockBlueprint::class.java]?.get()
                        if (builder != null) {
                            builder.Content(blockBlueprint, blockModifier, atomInterface)
                        } else {
                            // Unlike BasicPageViewBuilder, an unregistered block class shows a
                            // visible placeholder instead of nothing.
                            EmptyItem(modifier = blockModifier, message = stringResource(R.string.atom_message_unknown_block_and_item))
                        }
                    }
                }
            },
            itemFactory = { itemBlueprint, itemModifier ->
                val builder = builders[itemBlueprint::class.java]?.get()
                if (builder != null) {
                    builder.Content(itemBlueprint, itemModifier, atomInterface)
                } else {
                    EmptyItem(modifier = itemModifier, message = stringResource(R.string.atom_message_unknown_block_and_item))
                }
            },
            onContentsHeightMeasurementComplete = { height ->
                atomInterface.reportSpaceMeasurementResult(
                    contentsHeight = height,
                    margin = blueprint.margin,
                    padding = blueprint.padding
                )
            }
        )
    }
}
