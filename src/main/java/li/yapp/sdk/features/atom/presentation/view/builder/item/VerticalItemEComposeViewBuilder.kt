/*
 * Lets a caller hand any ViewBlueprint to the ComposableBuilder contract. Only a
 * VerticalItemEViewBlueprint is rendered, passed unchanged with the modifier and AtomInterface to
 * VerticalItemE.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemE
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class VerticalItemEComposeViewBuilder : ComposableBuilder {
    /**
     * The safe cast yields null for any other blueprint subtype, so let is skipped and the elvis
     * branch throws during composition. A matching blueprint is drawn and nothing is thrown.
     */
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        (blueprint as? VerticalItemEViewBlueprint)?.let { blueprint ->
            VerticalItemE(modifier, blueprint, atomInterface)
        } ?: throw InvalidParameterException("VerticalItemEViewBuilder only supports VerticalItemEViewBlueprint.")
    }
}
