/*
 * Passes the article URL straight to LegalRepository and returns its Result unchanged, including
 * any failure.
 */
package li.yapp.sdk.features.legal.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.legal.data.LegalRepository
import li.yapp.sdk.features.legal.domain.entity.LegalData

internal class LegalUseCase(private val legalRepository: LegalRepository) {

    suspend fun getLegalData(
        articleUrl: String
    ): Result<Cacheable<LegalData>> =
        legalRepository.fetchLegalData(articleUrl)
}
