/*
 * Draws an ErrorViewBlueprint as a full-screen error screen whose actions report back through
 * AtomInterface. ErrorActionType.fromErrorType gets the blueprint's error type plus two callbacks:
 * one sends ReloadContent and one sends Back. The error type is also passed straight to
 * ErrorScreen.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class ErrorViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any other blueprint type throws instead of drawing, so this builder must be registered
        // only for ErrorViewBlueprint.
        val errorViewModel = blueprint as? ErrorViewBlueprint ?: throw InvalidParameterException("ErrorViewBuilder only supports ErrorViewBlueprint.")
        // The error screen always fills the whole area; the given modifier is not applied
        ErrorScreen(Modifier.fillMaxSize(), errorViewModel.errorType, ErrorActionType.fromErrorType(errorViewModel.errorType, { atomInterface.event(AtomInterface.Event.ReloadContent) }, { atomInterface.event(AtomInterface.Event.Back) }))
    }
}
