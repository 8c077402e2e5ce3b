/*
 * Turns daily step counts into graph points sorted by date, each with a short Japanese weekday
 * label and a year/month/day string.
 */
package li.yapp.sdk.features.introduction.presentation.model

import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.min

data class GraphData(
    val value: Int,
    /** X軸の値 */
    val label: String,
    /** 座標の値と一緒に上に並ぶ値 */
    val date: String,
) {
    companion object {
        fun getList(
            steps: List<StepsPerDate>,
            maxValue: Int? = null,
        ): List<GraphData> {
            val valueFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
            val labelFormatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern("EEE").withLocale(Locale.JAPAN)
            // Sorts from the earliest date. When maxValue is given, each value is capped: 12000
            // steps with maxValue 10000 becomes 10000, while a null maxValue keeps the raw count.
            return steps.sortedWith(StepsDateComparator())
                .map { step ->
                    GraphData(
                        value = maxValue?.let { min(step.steps, maxValue) } ?: step.steps,
                        label = step.localDate.format(labelFormatter),
                        date = step.localDate.format(valueFormatter),
                    )
                }
        }
    }
}
