package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.domain.entry.YLVideoData

/**
 * Repositoryから動画一覧データを取得するUseCase.
 */
class YLVideoUseCase(
    private val repository: YLVideoRepository
) {

    /**
     * 動画一覧のデータを取得する.
     *
     * @param uid PageフィードのUID.
     * @return 成功時は [Cacheable] 型の [YLVideoData] を返却する
     */
    suspend fun requestList(uid: String): Result<Cacheable<YLVideoData>> =
        repository.requestList(uid)

}
