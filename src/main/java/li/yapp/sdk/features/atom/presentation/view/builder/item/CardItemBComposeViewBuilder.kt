/*
 * Draws a CardItemBViewBlueprint as the CardItemB composable and throws for any other blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Holds no state, so one instance can serve every card item B blueprint.
 */
class CardItemBComposeViewBuilder: ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Failing this check throws InvalidParameterException during composition, and passing it
        // smart-casts blueprint to CardItemBViewBlueprint.
        if (blueprint !is CardItemBViewBlueprint) {
            throw InvalidParameterException("CardItemBComposeViewBuilder only supports CardItemBViewBlueprint.")
        }

        // The arguments go in the order modifier, blueprint, atomInterface, not the order Content
        // received them in.
        CardItemB(modifier, blueprint, atomInterface)
    }
}
