/*
 * Turns video list and detail responses into domain objects. Detail requests pass straight through
 * to the remote data source. List requests map each feed into YLVideoData, convert entries into
 * YLVideoContent and read display settings from feed categories located by findCategory. An
 * exception thrown while fetching or mapping becomes a failed Result.
 */
package li.yapp.sdk.features.video.data

import android.net.Uri
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.video.domain.entry.VideoDetailContent
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.model.gson.YLCategory
import li.yapp.sdk.model.gson.YLCategoryList

class YLVideoRepository(private val remoteDataSource: YLVideoRemoteDataSource) {

    suspend fun requestDetailContent(videoId: String, contentId: String): Result<VideoDetailContent> {
        return remoteDataSource.requestDetailContent(videoId, contentId)
    }

    suspend fun requestList(listId: String): Result<Cacheable<YLVideoData>> {
        return try {
            val videoListResponse = remoteDataSource.requestList(listId)
            val videoData = videoListResponse.map { videoJSON ->
                YLVideoData(
                    id = videoJSON.feed.id,
                    category = videoJSON.feed.category,
                    title = videoJSON.feed.title,
                    contents = videoJSON.feed.entry.map {
                        // link[0] throws for an entry with no links, which fails the whole list.
                        val uri = it.link[0].href
                        val type = it.link[0].type
                        // contentが存在しないときはエラーで落ちるので一度nullで取得する
                        val c = it.content
                        val iconPath = c?.src ?: ""
                        val iconType = c?.type ?: ""

                        // linkUri comes from the first link's href, and a blank href yields
                        // Uri.EMPTY.
                        val iconUri = if (uri.isNotBlank()) {
                            Uri.parse(uri)
                        } else {
                            // 入っていないものは空のuriを発行する
                            Uri.EMPTY
                        }
                        YLVideoContent(
                            id =  it.id,
                            title = it.title,
                            linkUri = iconUri,
                            linkType = type,
                            imageUrlString = iconPath,
                            imageType = iconType
                        )
                    },
                    style = findCategory(videoJSON.feed.category, "style")?.let {
                        // The term is used as an ordinal into Style.entries, so term "0" picks the
                        // first entry; a non-numeric or out-of-range term throws and fails the
                        // whole list.
                        YLVideoData.Style.entries[it.term.toInt()]
                    } ?: YLVideoData.Style.UNDEFINED,
                    headerType = findCategory(videoJSON.feed.category, "header_type")?.let {
                        // Only the exact term "video_counts" selects VIDEO_COUNTS; any other term,
                        // or no header_type category, gives TAB.
                        when (it.term) {
                            "video_counts" -> YLVideoData.HeaderType.VIDEO_COUNTS
                            else -> YLVideoData.HeaderType.TAB
                        }
                    } ?: YLVideoData.HeaderType.TAB,
                    isHeaderVisible = findCategory(videoJSON.feed.category, "header_visibility")?.let {
                        // The header is hidden only when the category exists with a term other
                        // than "true"; without the category it stays visible.
                        it.term == "true"
                    } ?: true,
                    youtubePlayType = findCategory(videoJSON.feed.category, "youtube_play_type")?.let {
                        // Term "1" selects in-app playback; any other term, or a missing category,
                        // falls back to the YouTube app.
                        when (it.term) {
                            "1" -> YLVideoData.YoutubePlayType.IN_APP
                            else -> YLVideoData.YoutubePlayType.YOUTUBE_APP
                        }
                    } ?: YLVideoData.YoutubePlayType.YOUTUBE_APP
                )
            }
            Result.success(videoData)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
   companion object {
       /**
        * Returns the first category whose scheme's second-to-last "/" segment equals
        * fieldNameAttr, so scheme "a/style/b" matches "style"; an empty scheme never matches.
        */
       private fun findCategory(categoryList: YLCategoryList, fieldNameAttr : String): YLCategory? {
           return categoryList.firstOrNull { cate ->
               if (cate.scheme.isNotEmpty()) {
                   // schemeを"/"で区切り、末尾から2番目の要素をフィールド名として比較する
                   val schemeArray = cate.scheme.split("/")
                   // A non-empty scheme without any "/" splits into one element, so the index
                   // becomes -1 and this throws.
                   schemeArray[schemeArray.size - 2] == fieldNameAttr
               } else {
                   false
               }
           }
       }
    }

}
