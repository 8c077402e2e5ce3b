/*
 * Renders a HorizontalItemAViewBlueprint through the HorizontalItemA composable and rejects any
 * other blueprint type.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalItemAComposeViewBuilder: ComposableBuilder {
    @Composable
    @SuppressLint("ComposableNaming")
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Other ViewBlueprint subtypes throw InvalidParameterException here, and past the check
        // blueprint is smart-cast to HorizontalItemAViewBlueprint.
        if (blueprint !is HorizontalItemAViewBlueprint) {
            throw InvalidParameterException("HorizontalItemAComposeViewBuilder only supports HorizontalItemAViewBlueprint.")
        }

        // Forwards modifier, blueprint and atomInterface in that order without altering them.
        HorizontalItemA(modifier, blueprint, atomInterface)
    }
}
