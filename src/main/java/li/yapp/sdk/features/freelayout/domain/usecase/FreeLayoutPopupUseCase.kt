package li.yapp.sdk.features.freelayout.domain.usecase

import gl.y_2
import li.yapp.sdk.features.freelayout.YLBioRepository

class FreeLayoutPopupUseCase(
    private val repository: YLBioRepository
) {

    /**
     * Each cacheable result is mapped to just its feed, and a failure is passed on unchanged.
     */
    suspend fun fetchFeed(url: String) = repository
        .reloadData(url, y_2.y)
        .map { cacheable -> cacheable.map { it.feed } }
}
