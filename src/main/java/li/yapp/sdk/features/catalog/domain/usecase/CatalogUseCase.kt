package li.yapp.sdk.features.catalog.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.catalog.data.CatalogRepository
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.entity.CatalogData

/**
 * カタログ (商品一覧と詳細) の取得
 */
class CatalogUseCase(
    private val repository: CatalogRepository,
) {
    suspend fun fetchCatalog(url: String): Result<Cacheable<CatalogData>> = repository.fetchCatalog(url)

    suspend fun fetchCatalogDetail(url: String): Result<Cacheable<CatalogDetailJSON>> = repository.fetchCatalogDetail(url)
}
