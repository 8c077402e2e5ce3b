/*
 * Renders a title block by checking that the generic blueprint is a title blueprint and handing
 * it, with the modifier, to the Title composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Title
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class TitleBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // A mismatched blueprint throws InvalidParameterException rather than rendering nothing,
        // so only title blueprints may be routed here.
        val titleViewBlueprint = when (blueprint) {
            is TitleBlockViewBlueprint -> blueprint
            else -> throw InvalidParameterException("TitleBlockViewBuilder only supports TitleBlockViewBlueprint.")
        }

        Title(modifier, titleViewBlueprint)
    }
}
