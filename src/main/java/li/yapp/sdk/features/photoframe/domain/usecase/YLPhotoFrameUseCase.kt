/*
 * Exposes the repository's photo-frame stream converted to domain data through FeedMapper, keeping
 * the success or failure and cache wrapping intact, while requestPhotoFrameData only forwards a
 * URL to the repository.
 */
package li.yapp.sdk.features.photoframe.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameData

class YLPhotoFrameUseCase(private val repository: YLPhotoFrameRepository) {

    val photoFrameData: Flow<Result<Cacheable<YLPhotoFrameData>>> = repository.photoFrameData.map { result ->
        result.map { it.map(FeedMapper) }
    }

    fun requestPhotoFrameData(url: String) = repository.requestPhotoFrameJson(url)
}
