/*
 * Draws a CarouselBlockViewBlueprint with Carousel. Each child blueprint that Carousel hands back
 * is drawn by a builder looked up in an injected map keyed by the child's runtime class. A builder
 * is fetched through Provider.get() on each lookup, and the same atomInterface is passed down so
 * nested events reach the same handler.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import javax.inject.Provider
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Carousel
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class CarouselBlockViewBuilder(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>
) : ComposableBuilder {
    /**
     * blueprintを型を識別してComposable関数にbindし、Composable関数を呼び出す
     * 選択されたViewModel(atom)に対して処理を行うComposable関数を記述する
     */
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // A non-carousel blueprint throws instead of being drawn.
        val carouselBlockViewBlueprint = blueprint as? CarouselBlockViewBlueprint ?: throw InvalidParameterException("CarouselBlockViewBuilder only supports CarouselBlockViewBlueprint.")
        // Lookup uses the child's exact class, so a subclass does not match its parent's entry. A
        // child whose class has no entry in the map is skipped and draws nothing. Carousel
        // supplies nestedModifier for each child.
        Carousel(
            modifier = modifier,
            blueprint = carouselBlockViewBlueprint,
        ) { blueprint, nestedModifier ->
            builders[blueprint::class.java]?.get()?.Content(
                blueprint = blueprint,
                modifier = nestedModifier,
                atomInterface = atomInterface
            )
        }
    }
}
