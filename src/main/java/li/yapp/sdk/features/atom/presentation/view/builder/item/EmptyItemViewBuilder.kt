/*
 * Shows an EmptyItemViewBlueprint's message through the EmptyItem composable and throws for any
 * other blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class EmptyItemViewBuilder: ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Only EmptyItemViewBlueprint passes, and the smart cast after this check is what makes
        // blueprint.message reachable.
        if (blueprint !is EmptyItemViewBlueprint) {
            throw InvalidParameterException("EmptyItemViewBuilder only supports EmptyItemViewBlueprint.")
        }

        // Unlike the other item builders, only the modifier and message are passed; atomInterface
        // is accepted but not forwarded to EmptyItem.
        EmptyItem(modifier = modifier,
                  message = blueprint.message)
    }
}
