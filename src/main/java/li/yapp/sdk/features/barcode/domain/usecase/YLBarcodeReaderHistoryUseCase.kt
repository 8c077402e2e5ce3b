/*
 * Loads barcode reader histories that match a search URL by delegating directly to the
 * repository's suspend find call.
 */
package li.yapp.sdk.features.barcode.domain.usecase

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

internal class YLBarcodeReaderHistoryUseCase(private val repository: YLBarcodeReaderHistoryRepository) {

    suspend fun loadHistories(searchUrl: String): List<YLBarcodeReaderHistory> = repository.find(searchUrl)

}
