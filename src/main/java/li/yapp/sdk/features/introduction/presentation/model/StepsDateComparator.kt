/*
 * Orders step records by their local date, earliest first, for sorting graph points.
 */
package li.yapp.sdk.features.introduction.presentation.model

import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate

internal class StepsDateComparator : Comparator<StepsPerDate> {
    override fun compare(o1: StepsPerDate, o2: StepsPerDate): Int {
        return compareValues(o1.localDate, o2.localDate)
    }
}
