/*
 * Fetches the appearance definitions for one id through YLService and wraps the response with
 * cacheableData, so callers receive a Cacheable of AtomPropertyJSON.
 */
package li.yapp.sdk.features.atom.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.model.api.YLService

/**
 * ページの外観の定義を取得する。id はレイアウトの properties_url の最後の部分。
 */
internal class AtomPropertyRemoteDataSource(private val service: YLService) {
    suspend fun request(id: String): Cacheable<AtomPropertyJSON> {
        return service.getAtomProperty(id).cacheableData()
    }
}
