/*
 * Blueprint for a video block holding its appearance, the video URI and a placeholder image URI.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance

data class VideoPlayerBlockViewBlueprint(
    val appearance: VideoBlockAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
) : BlockViewBlueprint
