package li.yapp.sdk.features.news.domain.usecase

import android.content.Context
import android.net.Uri
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCallback
import li.yapp.sdk.features.freelayout.data.YLBioEntityParser
import li.yapp.sdk.features.news.data.YLPrDetailRepository
import li.yapp.sdk.features.news.domain.entity.YLPrDetailData
import li.yapp.sdk.model.gson.YLLink

/**
 * Loads a news (PR) detail page as free-layout cells, saves search keywords, and sends likes.
 */
class YLPrDetailUseCase(
    private val context: Context,
    private val repository: YLPrDetailRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository
) {

    /**
     * The page id is the last path segment of the link and its query parameters go along.
     */
    suspend fun reloadData(link: YLLink, callback: YLBioCallback): Result<Cacheable<YLPrDetailData>> {
        val uri = Uri.parse(link.href)
        // A parameter without a value maps to an empty string, and a repeated name keeps only its
        // first value; for example ?a=1&a=2&b gives {a=1, b=""}.
        val parameters = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        // For a href ending in /pr/123?a=1 the page id is "123"; a href with no path gives a null
        // id, which is passed on as is.
        return repository.reloadData(uri.lastPathSegment, parameters).map { cacheable ->
            cacheable.map { json ->
                YLPrDetailData(
                    json.feed.title,
                    json.feed.id,
                    YLBioEntityParser.makeCommonList(context, json.feed.entry, searchBarHistoryRepository, callback)
                )
            }
        }
    }

    suspend fun historySave(keyword: String, searchText: String) {
        searchBarHistoryRepository.save(keyword, searchText)
    }

    /**
     * Sends a like (isLiked true) or takes it back.
     */
    suspend fun setLike(objectName: String, objectId: String, isLiked: Boolean): Result<Unit> =
        if (isLiked) repository.like(objectName, objectId) else repository.dislike(objectName, objectId)
}
