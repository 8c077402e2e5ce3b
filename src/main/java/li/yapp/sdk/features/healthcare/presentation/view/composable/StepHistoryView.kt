/*
 * Shows a step-count history with a week/month toggle, a date-range label and a bar graph whose
 * bars can be selected. StepHistoryView keeps the chosen period and the selected bar index as
 * remembered state. The period decides how many trailing entries of the list are graphed and how
 * the bars are spaced, and changing it clears the selection. Two previews feed it generated data,
 * one with every value set to zero.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.extension.alphaBlending
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams
import li.yapp.sdk.features.introduction.presentation.model.GraphData

@Composable
internal fun StepHistoryView(
    list: List<GraphData>,
    appearance: HealthData.Appearance
) {
    // Remembered so the chosen period survives recomposition; it starts at WEEK.
    var period: Period by remember { mutableStateOf(Period.WEEK) }
    // Null means no bar is selected.
    var selectedIndex: Int? by remember { mutableStateOf(null) }
    // Graphs only the newest entries; if the list is shorter than period.value, takeLast returns
    // the whole list.
    val source = list.takeLast(period.value)
    // The label spans the first and last dates of the shown slice; an empty slice gives an empty
    // label instead of failing on first().
    val label = if (source.isNotEmpty()) {
        "${source.first().date}〜${source.last().date}"
    } else {
        ""
    }

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color.parse(appearance.background.color))
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
    ) {
        PeriodSegmentedButtons(
            modifier = Modifier
                .height(40.dp)
                .padding(start = 24.dp, end = 24.dp),
            uiParams = SegmentedButtonsParams(
                selectedColor = Color.parse(appearance.graph.reachingColor).alphaBlending(0.3f),
                borderColor = Color.parse(appearance.graph.reachingColor),
                textColor = Color.parse(appearance.background.fontColor)
            ),
            period = period,
            onPeriodSelected = { pushedPeriod ->
                if (pushedPeriod != period) {
                    period = pushedPeriod
                    // The slice changes with the period, so an index kept from the old slice would
                    // point at a different entry.
                    selectedIndex = null
                }
            }
        )

        Text(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 8.dp)
                .align(Alignment.CenterHorizontally),
            text = label,
            color = Color.parse(appearance.background.fontColor),
            fontWeight = FontWeight.SemiBold,
            fontSize = 13.sp,
            lineHeight = 20.sp,
        )

        // Month gets tighter bar spacing than week.
        val barPadding = when (period) {
            Period.WEEK -> 10.dp
            Period.MONTH -> 3.dp
        }

        // Day labels are shown only for WEEK; tapping the selected bar again clears the selection,
        // while tapping any other bar selects it.
        BarGraph(
            list = source,
            uiParams = GraphParams(
                barPadding = barPadding,
                showLabel = period == Period.WEEK,
                appearance = appearance,
            ),
            index = selectedIndex,
            onClicked = { index ->
                selectedIndex =
                    if (selectedIndex == null || selectedIndex != index) index else null
            }
        )
    }
}

@Composable
@Preview
private fun PreviewStepHistoryView_Week() {
    StepHistoryView(
        list = GraphData.getList(StepsPerDate.getInstancesForPreview(1000, 8000)),
        appearance = HealthData.mock().appearance
    )
}

@Composable
@Preview
private fun PreviewStepHistoryView_Empty() {
    StepHistoryView(
        list = GraphData.getList(StepsPerDate.getInstancesForPreview(1000, 8000)).map {
            // Sets every value to zero to preview the graph with no steps recorded.
            it.copy(value = 0)
        },
        appearance = HealthData.mock().appearance
    )
}
