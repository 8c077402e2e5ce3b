/*
 * Draws rowCount light grey rounded bars, each 16 dp tall, in a padded column. The last bar spans
 * 60% of the width and the others span the full width.
 */
package li.yapp.sdk.core.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Grey bars standing in for a screen's text while its content loads.
 */
@Composable
fun YLSkeletonColumn(
    modifier: Modifier = Modifier,
    rowCount: Int = 4,
) {
    // Gaps go only between bars: 4 rows take 64 dp of bars plus 36 dp of gaps, inside 16 dp of
    // padding.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A rowCount of zero or less draws no bars. With a single row, that one bar is the short
        // one.
        repeat(rowCount) { index ->
            Spacer(
                modifier = Modifier
                    // The last bar is shorter, like the end of a paragraph.
                    .fillMaxWidth(if (index == rowCount - 1) 0.6f else 1f)
                    .height(16.dp)
                    .background(Color(0xFFE0E0E0), RoundedCornerShape(4.dp)),
            )
        }
    }
}
