/*
 * Abstracts a step-count source that reports an SDK status code and suspends to fetch per-day step
 * counts.
 */
package li.yapp.sdk.features.healthcare.domain.usecase

import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate

interface HealthCareDataSource {
    fun getSdkStatus(): Int

    suspend fun fetchStepList(
        type: DataSourceType,
        offset: Int,
        days: Int,
    ): List<StepsPerDate>
}
