/*
 * Loads a page in two sequential steps: first the layout, then the properties identified by the
 * last path segment of the layout's propertiesUrl. Both are mapped into a Page entity with spaces
 * included. The page is marked cached when either response came from cache, and it carries the
 * layout's exception in preference to the property's.
 */
package li.yapp.sdk.features.atom.data

import android.net.Uri
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.domain.entity.page.Page

internal class AtomPageRepository(
    private val layoutRemoteDataSource: AtomLayoutRemoteDataSource,
    private val propertyRemoteDataSource: AtomPropertyRemoteDataSource,
    private val mapper: LayoutMapper
) {

    suspend fun fetch(url: String): Result<Cacheable<Page>> {
        // Only exceptions become a failed result; errors propagate.
        return try {
            val layout = layoutRemoteDataSource.request(url)
            val property = propertyRemoteDataSource.request(
                Uri.parse(layout.get().propertiesUrl).lastPathSegment.orEmpty()
            )
            val data = mapper.mapToEntity(
                layout = layout.get(),
                property = property.get(),
                includeSpaces = true
            )
            Result.success(
                when {
                    // For example, a fresh layout combined with a cached property still yields a
                    // cached page.
                    layout.isCache || property.isCache -> {
                        val cause = layout.exception ?: property.exception
                        Cacheable.cacheValueOf(data, cause)
                    }
                    else -> Cacheable.valueOf(data)
                }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
