/*
 * Fetches the photo list feed and the photo detail feed through YLService and wraps each response
 * as Cacheable data. YLPhotoRepository calls these methods and maps the results.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.model.api.YLService

class YLPhotoRemoteDataSource(
    private val service: YLService,
) {
    suspend fun requestContents(id: String): Cacheable<YLPhotoJSON> {
        return service.requestPhotoContents(id).cacheableData()
    }

    suspend fun requestDetailContents(id:String, detailId: String): Cacheable<YLPhotoJSON> {
        return service.requestPhotoDetailContents(id, detailId).cacheableData()
    }
}
