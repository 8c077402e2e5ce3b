package li.yapp.sdk.features.catalog.data

import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogMapper
import li.yapp.sdk.features.catalog.domain.entity.CatalogData

/**
 * カタログ関連リポジトリ
 *
 * @property remoteDataSource CatalogRemoteDataSource リモートデータソース
 * @property mapper CatalogMapper マッパー
 */
class CatalogRepository(
    private val remoteDataSource: CatalogRemoteDataSource,
    private val mapper: CatalogMapper,
) {
    /**
     * カタログ取得（一覧）
     *
     * @param catalogId カタログID
     * @return Result<Cacheable<CatalogData>> カタログデータまたはエラー
     */
    suspend fun fetchCatalog(catalogId: String): Result<Cacheable<CatalogData>> =
        try {
            // Only the payload is mapped to an entity; the Cacheable wrapper is kept around it.
            Result.success(
                remoteDataSource.fetchCatalog(catalogId).map { jsonData ->
                    mapper.mapToEntity(jsonData)
                }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * カタログ詳細取得
     *
     * @param detailId 詳細ID
     * @return Result<Cacheable<CatalogDetailJSON>> カタログ詳細データまたはエラー
     */
    suspend fun fetchCatalogDetail(detailId: String): Result<Cacheable<CatalogDetailJSON>> {
        return try {
            // The detail is returned as raw JSON without going through the mapper.
            Result.success(remoteDataSource.fetchCatalogDetail(detailId))
        } catch (e: CancellationException) {
            // A cancelled fetch is no failure: the cancellation goes on and ends the caller's coroutine.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
