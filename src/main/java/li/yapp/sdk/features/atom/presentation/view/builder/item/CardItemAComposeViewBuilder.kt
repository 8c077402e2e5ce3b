/*
 * Renders a card item A blueprint through the ComposableBuilder contract and rejects any other
 * blueprint type.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class CardItemAComposeViewBuilder: ComposableBuilder {
    /**
     * Suppresses the ComposableNaming lint check for this override only.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any other ViewBlueprint subtype throws here, so after this check blueprint is smart-cast
        // to CardItemAViewBlueprint.
        if (blueprint !is CardItemAViewBlueprint) {
            throw InvalidParameterException("CardItemAComposeViewBuilder only supports CardItemAViewBlueprint.")
        }

        // Modifier goes first here, then blueprint and atomInterface, which differs from the order
        // Content receives them in.
        CardItemA(modifier, blueprint, atomInterface)
    }
}
