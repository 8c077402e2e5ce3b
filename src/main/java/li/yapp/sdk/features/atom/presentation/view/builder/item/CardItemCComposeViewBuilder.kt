/*
 * Maps a CardItemCViewBlueprint onto the CardItemC composable and refuses every other blueprint
 * type.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Stateless, so each Content call depends only on its arguments.
 */
class CardItemCComposeViewBuilder: ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // A mismatched subtype throws InvalidParameterException; otherwise blueprint is smart-cast
        // for the call below.
        if (blueprint !is CardItemCViewBlueprint) {
            throw InvalidParameterException("CardItemCComposeViewBuilder only supports CardItemCViewBlueprint.")
        }

        // Modifier is forwarded first, ahead of blueprint and atomInterface, whatever order
        // Content received them in.
        CardItemC(modifier, blueprint, atomInterface)
    }
}
