/*
 * Forwards photo requests straight to the repository, returning its Result-wrapped Cacheable data
 * unchanged.
 */
package li.yapp.sdk.features.photo.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.photo.data.YLPhotoRepository
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo

/**
 * 写真一覧、タイムライン写真などの写真データをレポジトリから取得するユースケース
 */
class YLPhotoUseCase(private val repository: YLPhotoRepository) {
    /**
     * Adds no caching or error handling of its own.
     */
    suspend fun requestPhotoInfo(photoId: String): Result<Cacheable<YLPhotoInfo>>
            = repository.requestPhotoInfo(photoId)

    /**
     * Passes photoId then detailId to the repository's requestDetailPhotoInfo in that order, so
     * swapping them changes which detail is fetched.
     */
    suspend fun requestPhotoDetailInfo(photoId: String, detailId: String): Result<Cacheable<YLPhotoDetailInfo>>
        = repository.requestDetailPhotoInfo(photoId, detailId)
}
