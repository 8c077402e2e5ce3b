/*
 * Hands a HorizontalItemCViewBlueprint to the HorizontalItemC composable and refuses any other
 * blueprint type.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Stateless, so each Content call depends only on its arguments.
 */
class HorizontalItemCComposeViewBuilder: ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // A wrong subtype throws InvalidParameterException, and the right one is smart-cast so no
        // explicit cast is needed below.
        if (blueprint !is HorizontalItemCViewBlueprint) {
            throw InvalidParameterException("HorizontalItemCComposeViewBuilder only supports HorizontalItemCViewBlueprint.")
        }

        // The caller's modifier is passed on as given, ahead of blueprint and atomInterface.
        HorizontalItemC(modifier, blueprint, atomInterface)
    }
}
