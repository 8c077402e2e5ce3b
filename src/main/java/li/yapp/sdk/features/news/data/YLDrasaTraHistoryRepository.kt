/*
 * Passes each call straight to the local data source without caching or transforming anything.
 * Results, the 20-entry trimming on save and the error reporting all come from that data source.
 */
package li.yapp.sdk.features.news.data

import li.yapp.sdk.features.news.data.db.NewsSearchHistory

/**
 * PR for iOS新着用の検索履歴repository
 */
class YLDrasaTraHistoryRepository(
    private val localDataSource: YLDrasaTraHistoryLocalDataSource,
) {
    suspend fun find(url: String): Result<List<NewsSearchHistory>> = localDataSource.find(
        url = url
    )
    suspend fun save(
        url: String,
        title: String,
        imageUrl: String,
        link: String,
    ): Result<Unit> = localDataSource.save(
        url = url,
        title = title,
        imageUrl = imageUrl,
        link = link,
    )
    /**
     * Fails with NoSuchElementException when no entry matches both the url and the title.
     */
    suspend fun delete(
        url: String,
        title: String,
    ): Result<Unit> = localDataSource.delete(
        url = url,
        title = title
    )
    suspend fun deleteAll(): Result<Unit> = localDataSource.deleteAll()
}
