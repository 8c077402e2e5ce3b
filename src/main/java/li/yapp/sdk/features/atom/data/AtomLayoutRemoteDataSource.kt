/*
 * Fetches the atom layout JSON for a URL and wraps the response as a Cacheable through the
 * cacheableData extension.
 */
package li.yapp.sdk.features.atom.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.model.api.YLService

internal class AtomLayoutRemoteDataSource(private val service: YLService) {

    suspend fun request(url: String): Cacheable<AtomLayoutJSON> {
        return service.getAtomLayout(url).cacheableData()
    }
}
