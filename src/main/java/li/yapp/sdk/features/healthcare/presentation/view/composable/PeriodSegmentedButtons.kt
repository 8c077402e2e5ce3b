/*
 * Draws a row of equally wide, selectable segments, one for each Period entry in declaration
 * order, and highlights the entry equal to `period` with the selected color and a border. The
 * component keeps no selection state of its own. Tapping a segment only calls onPeriodSelected
 * with that entry, so the caller must pass the new value back as `period` for the highlight to
 * move. All colors come from SegmentedButtonsParams.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

@Composable
internal fun PeriodSegmentedButtons(
    modifier: Modifier = Modifier,
    uiParams: SegmentedButtonsParams,
    period: Period = Period.WEEK,
    onPeriodSelected: (Period) -> Unit = {}
) {
    // selectableGroup marks the row as one single-choice group for accessibility. Because clip
    // comes after background, the children's selected fills are cut to the same 8dp corners, so a
    // highlighted end segment does not show square corners past the rounded container.
    Row(
        modifier = modifier
            .selectableGroup()
            .background(
                color = uiParams.backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(
                RoundedCornerShape(8.dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equality with period highlights at most one segment; with the default WEEK, the first
        // segment is highlighted.
        Period.entries.forEach { p ->
            val isSelected = p == period
            // weight(1f) splits the row width evenly, so a 300dp row with two entries gives each
            // segment 150dp. fillMaxSize then takes the height the caller's modifier sets, and
            // role is null, so no button or tab role is announced.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .selectable(
                        selected = isSelected,
                        enabled = true,
                        onClick = { onPeriodSelected(p) },
                        role = null,
                    )
                    .background(
                        color = if (isSelected)
                            uiParams.selectedColor
                        else
                            Color.Transparent,
                    )
                    .let { modifier ->
                        if (isSelected)
                            // Only the selected segment gets a border. The when lists only WEEK
                            // and MONTH and has no else, so as an expression it compiles only
                            // while those are Period's sole entries. Each shape rounds just the
                            // outer side to match the row's corners and keeps the inner edge,
                            // where the segments meet, square.
                            modifier.border(
                                width = 1.dp,
                                color = uiParams.borderColor,
                                shape = when (p) {
                                    // WEEK is the first segment, so its border rounds the start
                                    // corners.
                                    Period.WEEK -> {
                                        RoundedCornerShape(
                                            topStart = 8.dp,
                                            topEnd = 0.dp,
                                            bottomEnd = 0.dp,
                                            bottomStart = 8.dp
                                        )
                                    }
                                    // MONTH is the last segment, so its border rounds the end
                                    // corners.
                                    Period.MONTH -> {
                                        RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 8.dp,
                                            bottomEnd = 8.dp,
                                            bottomStart = 0.dp
                                        )
                                    }
                                }
                            )
                        else
                            modifier
                    }
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The label is read from the entry's string resource and always uses textColor, so
                // only the fill and the border mark the selection.
                Text(
                    text = stringResource(p.stringRes),
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    color = uiParams.textColor
                )
            }
        }

    }
}

/**
 * Preview at full width and 40dp tall, using the default WEEK selection to show the start-corner
 * border.
 */
@Preview
@Composable
private fun PreviewPeriodSegmentedButtons_Week() {
    PeriodSegmentedButtons(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .wrapContentHeight(),
        uiParams = SegmentedButtonsParams(),
    )
}

/**
 * Same setup with MONTH selected, to check the end-corner border.
 */
@Preview
@Composable
private fun PreviewPeriodSegmentedButtons_Month() {
    PeriodSegmentedButtons(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .wrapContentHeight(),
        uiParams = SegmentedButtonsParams(),
        period = Period.MONTH,
    )
}
