/*
 * Holds immutable Block data for a video: the video's Uri, a placeholder image Uri and its
 * appearance.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance

data class VideoBlock(
    override val id : String,
    override val appearance : VideoBlockAppearance,
    val videoUri : Uri,
    val placeholderImageUri : Uri,
) : Block
