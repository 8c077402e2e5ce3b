/*
 * Fetches atom block data by building a request from the page_id and block_id query parameters of
 * the data source URL, plus the first current-location runtime parameter if one is given. The
 * result is wrapped as a cached value when the response has no network response, and as a fresh
 * value otherwise.
 */
package li.yapp.sdk.features.atom.data

import android.net.Uri
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomDataRequestJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.model.api.YLService
import retrofit2.HttpException

internal class AtomDataRemoteDataSource(private val service: YLService) {
    suspend fun request(
        source: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
        parameters: Set<RuntimeParameter>
    ): Cacheable<AtomDataJSON> {
        val url = Uri.parse(source.url)
        // A query parameter that is missing becomes an empty string rather than null.
        val pageId = url.getQueryParameter("page_id").orEmpty()
        val blockId = url.getQueryParameter("block_id").orEmpty()

        val dataSource = AtomDataRequestJSON(
            pageId,
            blockId,
            parameters.filterIsInstance<RuntimeParameter.CurrentLocation>().firstOrNull()?.latitude?.toString(),
            parameters.filterIsInstance<RuntimeParameter.CurrentLocation>().firstOrNull()?.longitude?.toString()
        )
        val response = service.getAtomData(dataSource)
        val data = response.body()

        // An unsuccessful status or a null body throws HttpException instead of returning a value.
        return if (!response.isSuccessful || data == null) {
            throw HttpException(response)
        } else if (response.raw().networkResponse == null) {
            Cacheable.cacheValueOf(data)
        } else {
            Cacheable.valueOf(data)
        }
    }
}
