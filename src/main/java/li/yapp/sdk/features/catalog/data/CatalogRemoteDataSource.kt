package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.model.api.YLService

/**
 * カタログ関連のリモートデータソース
 *
 * @property service YLService APIサービス
 */
class CatalogRemoteDataSource(
    private val service: YLService
) {
    /**
     * カタログ取得（一覧）
     *
     * @param catalogId カタログID
     * @return キャッシュ可能カタログデータ
     */
    suspend fun fetchCatalog(catalogId: String): Cacheable<CatalogJSON> {
        // The service response is wrapped as Cacheable so callers can tell cached data from fresh
        // data; exceptions from the call propagate to the caller.
        return service.getCatalog(catalogId).cacheableData()
    }

    /**
     * カタログ詳細取得
     *
     * @param detailId 詳細ID
     * @return キャッシュ可能カタログ詳細データ
     */
    suspend fun fetchCatalogDetail(detailId: String): Cacheable<CatalogDetailJSON> {
        return service.getCatalogDetail(detailId).cacheableData()
    }
}
