/*
 * Draws a HorizontalScrollBlockViewBlueprint with HorizontalScroll. Each child blueprint it yields
 * is delegated to the builder mapped to that child's runtime class. Builders come from injected
 * Providers fetched on each lookup. The shared atomInterface is handed to every child so their
 * events go to one place.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import javax.inject.Provider
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScroll
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalScrollBlockViewBuilder(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>
) : ComposableBuilder {
    /**
     * blueprintを型を識別してComposable関数にbindし、Composable関数を呼び出す
     * 選択されたViewModel(atom)に対して処理を行うComposable関数を記述する。
     */
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any other blueprint type throws, so the map must bind this builder only to
        // HorizontalScrollBlockViewBlueprint.
        val horizontalScrollViewBlueprint = blueprint as? HorizontalScrollBlockViewBlueprint ?: throw InvalidParameterException("HorizontalScrollViewBuilder only supports HorizontalScrollViewBlueprint.")
        // HorizontalScroll decides which children appear and what nestedModifier each gets. Only
        // exact class matches find a builder, and a child with no registered builder draws
        // nothing.
        HorizontalScroll(
            modifier = modifier,
            blueprint = horizontalScrollViewBlueprint,
        ) { blueprint, nestedModifier ->
            builders[blueprint::class.java]?.get()?.Content(
                blueprint = blueprint,
                modifier = nestedModifier,
                atomInterface = atomInterface
            )
        }
    }
}
