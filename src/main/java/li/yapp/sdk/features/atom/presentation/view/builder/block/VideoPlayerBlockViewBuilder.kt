package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Renders a video-player block, holding an ExoPlayerInstancePool given at construction and passing
 * it to the VideoPlayer composable on every composition. Every video this builder instance renders
 * receives the same pool.
 */
class VideoPlayerBlockViewBuilder(
    private val exoPlayerInstancePool: ExoPlayerInstancePool
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // A blueprint of another type throws InvalidParameterException, so only video-player
        // blueprints may be routed to this builder.
        val videoPlayerViewBlueprint = when (blueprint) {
            is VideoPlayerBlockViewBlueprint -> blueprint
            else -> throw InvalidParameterException("VideoPlayerBlockViewBuilder only supports VideoPlayerBlockViewBlueprint.")
        }

        VideoPlayer(modifier, videoPlayerViewBlueprint, exoPlayerInstancePool, atomInterface)
    }
}
