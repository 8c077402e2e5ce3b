package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.YLBarcodeReaderHistory

/**
 * The barcode reader's history of results, kept per search URL (the completion).
 */
class YLBarcodeReaderHistoryRepository(private val localDataSource: YLBarcodeReaderHistoryLocalDataSource) {

    suspend fun find(completion: String): List<YLBarcodeReaderHistory> = localDataSource.find(completion)

    suspend fun save(completion: String, result: String?) {
        localDataSource.save(completion, result)
    }

    suspend fun deleteAll() {
        localDataSource.deleteAll()
    }
}
