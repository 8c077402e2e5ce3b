/*
 * Thin use case that forwards a search keyword and its page URL to the history repository for
 * saving.
 */
package li.yapp.sdk.features.freelayout.domain.usecase

import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository

class YLFreeLayoutUseCase(val searchBarHistoryRepository: SearchBarHistoryRepository) {

    suspend fun saveHistory(url: String, keyword: String) {
        searchBarHistoryRepository.save(url, keyword)
    }

    companion object
}
