/*
 * Forwards deletion, lookup and saving unchanged to the local data source, which alone produces
 * the Results and reports errors.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.features.freelayout.data.db.SearchBarHistory

class SearchBarHistoryRepository(private val localDataSource: SearchBarHistoryLocalDataSource) {

    suspend fun deleteAll(): Result<Unit> {
        return localDataSource.deleteAll()
    }

    suspend fun find(url: String): Result<List<SearchBarHistory>> {
        return localDataSource.find(url)
    }

    suspend fun save(url: String, keyword: String): Result<Unit> {
        return localDataSource.save(url = url, keyword = keyword)
    }
}
