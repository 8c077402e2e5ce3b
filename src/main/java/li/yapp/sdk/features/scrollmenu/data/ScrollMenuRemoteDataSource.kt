/*
 * Requests the scroll menu layout JSON for a URL through YLService and wraps the response with
 * cacheableData into a Cacheable.
 */
package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.model.api.YLService

class ScrollMenuRemoteDataSource(private val service: YLService) {

    suspend fun requestLayout(layoutUrl: String): Cacheable<YLScrollMenuJSON> {
        return service.requestScrollMenuLayout(layoutUrl).cacheableData()
    }
}
