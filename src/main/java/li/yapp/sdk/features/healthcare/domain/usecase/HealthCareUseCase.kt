/*
 * Wraps a step-count source and a layout API, turning any thrown exception into a Result failure
 * and padding step data to a fixed 30-day window. Callers can read sdkStatus and fetch steps and
 * layout independently, with no shared state between the calls.
 */
package li.yapp.sdk.features.healthcare.domain.usecase

import java.time.LocalDate

import li.yapp.sdk.features.healthcare.data.ApiDataSource
import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate

class HealthCareUseCase(
    private val healthCareDataSource: HealthCareDataSource,
    private val apiDataSource: ApiDataSource,
) {
    val sdkStatus: Int get() = healthCareDataSource.getSdkStatus()

    // Returns one entry per day for the last 30 days, using 0 steps for days without data
    private fun fillMissingStepDates(
        list: List<StepsPerDate>,
    ): List<StepsPerDate> {
        val today = LocalDate.now()
        return buildList {
            repeat(30) {
                // Index 0 is today, so the result runs newest first; for example, it = 2 gives the
                // date two days back.
                val date = today.minusDays(it.toLong())
                // If several entries share a date, only the first is kept, and entries outside the
                // window are dropped.
                val data = list.firstOrNull { it.localDate == date }
                    ?: StepsPerDate(date, 0)
                add(data)
            }
        }
    }

    suspend fun fetchLocalData(
        type: DataSourceType,
        offset: Int
    ): Result<List<StepsPerDate>> {
        return try {
            // Requests 30 days to match the window that fillMissingStepDates builds.
            val list = healthCareDataSource.fetchStepList(type, offset, 30)
            Result.success(fillMissingStepDates(list))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun requestLayout(layoutId: String): Result<HealthData> {
        return try {
            val data = apiDataSource.requestHealthCareLayout(layoutId)
            Result.success(data)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    companion object
}
