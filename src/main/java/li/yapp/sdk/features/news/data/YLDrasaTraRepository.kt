package li.yapp.sdk.features.news.data

import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * News search: the query is the search URL with the keyword; the answer is a feed whose entries are
 * the results. Failures come back as Result.failure.
 */
class YLDrasaTraRepository(private val service: YLService) {

    /**
     * Any throw, including a non-success response from successBodyOrThrow and coroutine
     * cancellation, ends up as Result.failure.
     */
    suspend fun reloadData(query: String): Result<YLBioJSON> = runCatching {
        service.requestBioLayout(query, emptyMap()).successBodyOrThrow()
    }
}
