/*
 * Builds a VideoBlock from a layout block, converting video_url and placeholder_image_url to Uris
 * and resolving the video appearance by key.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.appearanceOf
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock

class VideoBlockMapper(private val layoutAppearanceMapper: LayoutAppearanceMapper) {
    /**
     * No action or event tracking is produced, and any links on the block are ignored.
     */
    fun mapToEntity(block: AtomLayoutJSON.Layout.Page.Space.Group.Block, property: AtomPropertyJSON): VideoBlock =
        VideoBlock(
            id = block.id,
            appearance = layoutAppearanceMapper.blockMapper.mapToVideo(property.appearanceOf(block.appearance)),
            videoUri = block.videoUrl.toUri(),
            placeholderImageUri = block.placeholderImageUrl.toUri(),
        )
}
