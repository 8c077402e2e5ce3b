/*
 * Exposes free-word search history by forwarding each call unchanged to the local data source,
 * adding no logic, caching or error handling of its own, so any exception from storage reaches the
 * caller.
 */
package li.yapp.sdk.features.valvilia.data

import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistory

class YLValviLiaFreeWordSearchRepository(
    private val localDataSource: ValviLiaFreeWordSearchLocalDataSource
) {
    suspend fun saveHistory(keyword: String) {
        localDataSource.saveKeyword(keyword)
    }

    suspend fun findLatestHistoriesOf(limit: Int): List<ValviLiaSearchHistory> {
        return localDataSource.findLatestHistoriesOf(limit)
    }

    suspend fun deleteAll() {
        localDataSource.deleteAll()
    }

    companion object {
        private val TAG = YLValviLiaFreeWordSearchRepository::class.simpleName
    }
}
