/*
 * Supplies made-up step history for previews instead of reading a real health store. The data
 * source type picks today's value and the upper bound for the random counts of earlier days.
 * StepsPerDate then builds the thirty-day list from those two numbers.
 */
package li.yapp.sdk.features.healthcare.data

import kotlin.math.roundToInt
import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource

class HealthCareDummyDataSource : HealthCareDataSource {
    override fun getSdkStatus() = 0
    override suspend fun fetchStepList(
        type: DataSourceType,
        todaySteps: Int,
        min: Int
    ): List<StepsPerDate> {
        // For example, todaySteps 3001 with StaticDataHalfProgress gives 1500.5, which roundToInt
        // rounds up to 1501.
        val fetchTodaySteps = when (type) {
            DataSourceType.StaticDataMaxSteps -> 100000
            DataSourceType.StaticDataHalfProgress -> (todaySteps / 2.0).roundToInt()
        }
        // This is the exclusive upper bound for the random counts of the days before yesterday.
        val maxRand = when (type) {
            DataSourceType.StaticDataMaxSteps -> 100000
            DataSourceType.StaticDataHalfProgress -> todaySteps
        }
        return StepsPerDate.getInstancesForPreview(
            fetchTodaySteps,
            maxRand
        )
    }
}
