/*
 * Fetches a scroll menu layout from the remote source and maps the JSON inside the Cacheable to a
 * ScrollMenuData entity, reporting the outcome as a Result.
 */
package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

class ScrollMenuDataRepository(
    private val remoteDataSource: ScrollMenuRemoteDataSource,
    private val mapper: ScrollMenuDataMapper
) {
    /**
     * Because Throwable is caught, mapping errors such as an unparsable color also come back as
     * Result.failure.
     */
    suspend fun getScrollMenuData(layoutUrl: String): Result<Cacheable<ScrollMenuData>> {
        return try {
            Result.success(remoteDataSource.requestLayout(layoutUrl).map { json -> mapper.mapToEntity(json) })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
