/*
 * Shows a loading screen for whatever blueprint it receives, with no type check on the blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class ProgressViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // The blueprint, modifier and atomInterface are all ignored, and the loading variant is
        // fixed to the one with a navigation bar.
        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
    }
}
