/*
 * Renders a page blueprint through BasicPage and fills each space by looking up a child builder in
 * the injected map, keyed by the space blueprint's exact runtime class.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import javax.inject.Provider
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.page.BasicPage
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class BasicPageViewBuilder(private val builders: Map<Class<out ViewBlueprint>, Provider< ComposableBuilder>>): ComposableBuilder {

    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Smart-casts blueprint to the page type; any other blueprint type fails fast with an
        // exception.
        if (blueprint !is BasicPageViewBlueprint) {
            throw InvalidParameterException("BasicPageViewBuilder only supports BasicPageViewBlueprint.")
        }
        // A space whose class has no registered builder renders nothing here, because the
        // safe-call chain stops at the missing map entry.
        BasicPage(
            modifier = modifier,
            blueprint = blueprint
        ) { spaceBlueprint, spaceModifier ->
            builders[spaceBlueprint::class.java]?.get()?.Content(spaceBlueprint, spaceModifier, atomInterface)
        }
    }

}
