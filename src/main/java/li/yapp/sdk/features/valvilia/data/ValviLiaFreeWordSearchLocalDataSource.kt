/*
 * Stores free-word search history through the DAO, and stamps each saved keyword with the current
 * time so the newest entries can be read back up to a limit.
 */
package li.yapp.sdk.features.valvilia.data

import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistory
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao

class ValviLiaFreeWordSearchLocalDataSource(
    private val dao: ValviLiaSearchHistoryDao
){
    suspend fun findLatestHistoriesOf(limit: Int): List<ValviLiaSearchHistory> {
        return dao.findLatestHistoriesOf(limit)
    }

    /**
     * Reuses the first stored entry with the same keyword, or else builds a new one, so a repeated
     * search refreshes that entry's updatedAt rather than building a second entry.
     */
    suspend fun saveKeyword(keyword: String){
        (dao
            .findHistoryWithKeyword(keyword)
            .firstOrNull()
            ?: ValviLiaSearchHistory(keyword = keyword))
            .apply { updatedAt = System.currentTimeMillis() }
            .let {
               dao.insertOrUpdateHistory(it)
            }
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
