/*
 * Fetches a feed for a URL through the repository with no extra parameters, mapping the successful
 * result down to its feed.
 */
package li.yapp.sdk.features.freelayout.domain.usecase

import li.yapp.sdk.features.freelayout.YLBioRepository

class FreeLayoutPopupUseCase(
    private val repository: YLBioRepository
) {

    suspend fun fetchFeed(url: String) = repository
        .reloadData(url, emptyMap())
        .map { cacheable -> cacheable.map { it.feed } }
}
