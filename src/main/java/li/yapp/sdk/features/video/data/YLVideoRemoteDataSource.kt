/*
 * Fetches video data from the remote service: one call returns the first feed entry's detail
 * wrapped in a Result, and the other returns the raw video list JSON wrapped as Cacheable for the
 * repository to map.
 */
package li.yapp.sdk.features.video.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.VideoDetailContent
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLLink

class YLVideoRemoteDataSource(private val service: YLService) {

    /**
     * 先頭のentryからビデオの詳細を返却（linkが無いときは空のYLLink）
     */
    suspend fun requestDetailContent(videoId: String, contentId: String): Result<VideoDetailContent> {
        return try {
            // Any throw from the service call, or from entry[0] when the feed has no entries, is
            // caught below and returned as a failure.
            val json = service.requestVideDetailContent(videoId, contentId)

            Result.success(
                VideoDetailContent(
                    id = json.feed.entry[0].id,
                    title = json.feed.entry[0].title,
                    link = json.feed.entry[0].link.getOrElse(0) { YLLink() }
                )
            )
        } catch (t: Throwable) {
            Result.failure(t)
        }

    }

    /**
     * JSONでビデオのリストを返却
     */
    suspend fun requestList(listId : String): Cacheable<YLVideoJSON> {
        val json = service.requestVideoList(listId)
        return json.cacheableData()
    }

    companion object
}
