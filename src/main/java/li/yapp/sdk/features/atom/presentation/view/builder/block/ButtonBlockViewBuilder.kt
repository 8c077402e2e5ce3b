/*
 * Draws a ButtonBlockViewBlueprint as one button inside a styled container. Box styling and
 * horizontal placement come from the blueprint's appearance. Button width comes from
 * buttonWidthSetting. A click turns into a LinkAction event on AtomInterface only when the
 * blueprint's action reports that it has one.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.ButtonBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class ButtonBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // A blueprint of any other type throws here rather than drawing nothing.
        val buttonBlockViewBlueprint = blueprint as? ButtonBlockViewBlueprint ?: throw InvalidParameterException("ButtonBlockViewBuilder only supports ButtonBlockViewBlueprint.")
        // The caller's modifier goes to the container, not the button. buttonAlignment becomes the
        // container's content alignment, vertical alignment is fixed to Top, and background,
        // border, margin, padding, corner radius and elevation all come from the appearance.
        AtomContainer(
            modifier,
            buttonBlockViewBlueprint.appearance.buttonAlignment.composeAlignment,
            buttonBlockViewBlueprint.appearance.background,
            VerticalAlignment.Top,
            buttonBlockViewBlueprint.appearance.border,
            buttonBlockViewBlueprint.appearance.margin,
            buttonBlockViewBlueprint.appearance.padding,
            buttonBlockViewBlueprint.appearance.cornerRadius,
            buttonBlockViewBlueprint.appearance.elevation,
        ) {
            // This when has no else branch, so it must list every ButtonWidthSetting value. Adding
            // a value means adding a branch here. CONTENT sizes the button to its own content,
            // while FULL stretches it across the container.
            val buttonModifier = when(buttonBlockViewBlueprint.appearance.buttonWidthSetting) {
                ButtonBlockAppearance.ButtonWidthSetting.CONTENT -> Modifier.wrapContentWidth()
                ButtonBlockAppearance.ButtonWidthSetting.FULL -> Modifier.fillMaxWidth()
            }
            // If action.hasAction is false, null is passed as the click handler. Otherwise a click
            // sends LinkAction carrying both the action and the blueprint's eventTracking.
            AtomButton(
                buttonModifier,
                buttonBlockViewBlueprint.appearance.button,
                buttonBlockViewBlueprint.text,
                buttonBlockViewBlueprint.icon,
                if (buttonBlockViewBlueprint.action.hasAction) { { atomInterface.event(AtomInterface.Event.LinkAction(buttonBlockViewBlueprint.action, buttonBlockViewBlueprint.eventTracking)) } }  else null
            )
        }
    }
}
