/*
 * Forwards a detail request to YLVideoRepository and returns its Result unchanged, with no mapping
 * or caching here.
 */
package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.domain.entry.VideoDetailContent

/**
 * Repositoryから動画詳細データを取得するUseCase.
 */
class VideoDetailContentUseCase(
    private val videoRepository: YLVideoRepository
){
    suspend fun fetch(
        entryId: String,
        title: String
    ): Result<VideoDetailContent> {
        // entryId goes in as videoId and title goes in as contentId.
        return videoRepository.requestDetailContent(
            videoId = entryId,
            contentId = title,
        )
    }
}
