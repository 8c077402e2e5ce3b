/*
 * Renders an ImageItemAViewBlueprint with the ImageItemA composable and throws for any other
 * blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.ImageItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Keeps no state between compositions.
 */
class ImageItemAComposeViewBuilder: ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Mismatched blueprints throw InvalidParameterException, and a match is smart-cast to
        // ImageItemAViewBlueprint for the call below.
        if (blueprint !is ImageItemAViewBlueprint) {
            throw InvalidParameterException("ImageItemAComposeViewBuilder only supports ImageItemAViewBlueprint.")
        }

        // Passes modifier first, then blueprint and atomInterface, without changing any of them.
        ImageItemA(modifier, blueprint, atomInterface)
    }
}
