/*
 * Renders a VideoItemAViewBlueprint through VideoItemA for the ComposableBuilder contract. It
 * holds one ExoPlayerInstancePool given at construction and passes it to VideoItemA on every
 * composition, along with the blueprint, modifier and AtomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The pool is fixed for this builder's lifetime, so every video item this builder renders receives
 * the same pool instance. This builder itself never takes players from it or releases them.
 */
class VideoItemAComposeViewBuilder constructor(
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
) : ComposableBuilder {
    /**
     * Any blueprint that is not a VideoItemAViewBlueprint makes the safe cast return null, so let
     * is skipped and the elvis branch throws during composition.
     */
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        (blueprint as? VideoItemAViewBlueprint)?.let { blueprint ->
            VideoItemA(modifier, blueprint, exoPlayerInstancePool, atomInterface)
        } ?: throw InvalidParameterException("VideoItemAComposeViewBuilder only supports VideoItemAViewBlueprint.")
    }
}
