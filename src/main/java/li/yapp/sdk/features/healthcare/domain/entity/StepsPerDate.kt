/*
 * Pairs a calendar date with its step count. A preview helper generates thirty consecutive days
 * that end with today.
 */
package li.yapp.sdk.features.healthcare.domain.entity

import java.time.LocalDate

data class StepsPerDate(
    val localDate: LocalDate,
    val steps: Int
) {
    companion object {
        fun getInstancesForPreview(todayStep: Int, maxValue: Int): List<StepsPerDate> {
            val now = LocalDate.now()
            // Counting down from 29 orders the list oldest first, so the first entry is 29 days
            // ago and the last is today.
            return (29 downTo 0).map { sub ->
                StepsPerDate(
                    localDate = now.minusDays(sub.toLong()),
                    steps = when(sub) {
                        0 -> todayStep
                        // Yesterday is always 0. Older days get Math.random() times maxValue,
                        // truncated, which falls between 0 and maxValue minus 1.
                        1 -> 0
                        else -> (Math.random() * maxValue).toInt()
                    }
                )
            }
        }
    }
}
