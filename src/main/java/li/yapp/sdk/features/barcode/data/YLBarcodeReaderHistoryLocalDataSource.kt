package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

class YLBarcodeReaderHistoryLocalDataSource(private val dao: BarcodeReaderHistoryDao) {

    suspend fun find(completion: String): List<YLBarcodeReaderHistory> = dao.get(completion)

    suspend fun save(completion: String, result: String?) {
        dao.save(YLBarcodeReaderHistory(completion = completion, result = result))
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
