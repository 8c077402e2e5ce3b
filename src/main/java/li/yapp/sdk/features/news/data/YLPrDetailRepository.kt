/*
 * Forwards the news detail layout, like and dislike calls to YLPrDetailRemoteDataSource and
 * returns its Result unchanged, so callers see request errors as failures rather than exceptions.
 */
package li.yapp.sdk.features.news.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.news.data.api.YLPrJSON
import java.util.Objects

class YLPrDetailRepository(
    private val dataSource: YLPrDetailRemoteDataSource
) {

    /**
     * Every reload goes straight to the remote source, since this class holds no cached copy of
     * its own.
     */
    suspend fun reloadData(
        pageId: String?,
        parameters: Map<String, String>?
    ): Result<Cacheable<YLPrJSON>> {
        Objects.toString(parameters)
        return dataSource.fetchPrDetailLayout(pageId, parameters)
    }

    suspend fun like(
        footPage: String?,
        variant: String?
    ): Result<Unit> = dataSource.like(footPage, variant)

    suspend fun dislike(
        footPage: String?,
        variant: String?
    ): Result<Unit> = dataSource.dislike(footPage, variant)

    companion object
}
