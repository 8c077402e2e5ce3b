/*
 * Gridline count and cap unit for the graph; with five lines the minimum cap is 4000.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

internal class GraphConstants {
    companion object {
        const val LINES = 5
        const val CAP_UNIT = 1000
        const val MIN_CAP_VALUE = CAP_UNIT * (LINES - 1)
        const val LABEL_COLOR = 0xFF666666
    }
}
