/*
 * Renders a TextItemAViewBlueprint via the TextItemA composable and rejects any other blueprint
 * type.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.TextItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class TextItemAComposeViewBuilder: ComposableBuilder {
    /**
     * Suppresses only the ComposableNaming lint check, so runtime behaviour is the same without
     * it.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // A blueprint that is not a TextItemAViewBlueprint throws InvalidParameterException during
        // composition; otherwise blueprint is smart-cast.
        if (blueprint !is TextItemAViewBlueprint) {
            throw InvalidParameterException("TextItemAComposeViewBuilder only supports TextItemAViewBlueprint.")
        }

        // The arguments go in the order modifier, blueprint, atomInterface, all unchanged.
        TextItemA(modifier, blueprint, atomInterface)
    }
}
