/*
 * Requests the SKU data behind a book preview by SKU code from the API service and passes the
 * response through cacheableData, so callers receive a Cacheable result.
 */
package li.yapp.sdk.features.ebook.data.datasource

import android.annotation.SuppressLint
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.model.api.YLService

/**
 * Book の Sku を取得する
 */
class BookPreviewRemoteDataSource(private val service: YLService) {

    @SuppressLint("CheckResult")
    suspend fun requestBookData(skuCode: String): Cacheable<YLBookSkuJSON> =
        service.requestBookPreviewData(skuCode).cacheableData()
}
