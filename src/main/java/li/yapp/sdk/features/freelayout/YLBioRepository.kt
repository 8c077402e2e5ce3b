/*
 * Forwards layout reload requests to the remote data source and returns its Result unchanged,
 * including any captured failure.
 */
package li.yapp.sdk.features.freelayout

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class YLBioRepository(
    private val remoteDataSource: YLBioRemoteDataSource,
) {
    companion object {}

    suspend fun reloadData(href: String, queryMap: Map<String, String>): Result<Cacheable<YLBioJSON>> {
        return remoteDataSource.requestLayout(href, queryMap)
    }
}
