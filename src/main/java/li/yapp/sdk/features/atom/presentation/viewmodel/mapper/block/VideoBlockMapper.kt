/*
 * Turns a VideoBlock into a VideoPlayerBlockViewBlueprint by copying its appearance, video URI and
 * placeholder image URI unchanged, and rejects any other AtomObject with an exception instead of
 * mapping it.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * [VideoBlock] をマッピングする [ViewBlueprintMapper] 実装.
 */
class VideoBlockMapper : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // The as? cast yields null for any object that is not a VideoBlock, and the elvis turns
        // that into InvalidParameterException, so callers must pick this mapper by type before
        // calling it.
        val video = atomObject as? VideoBlock
            ?: throw InvalidParameterException("VideoBlockMapper only supports VideoBlock.")

        return VideoPlayerBlockViewBlueprint(
            appearance = video.appearance, videoUri = video.videoUri, placeholderImageUri = video.placeholderImageUri
        )
    }
}
