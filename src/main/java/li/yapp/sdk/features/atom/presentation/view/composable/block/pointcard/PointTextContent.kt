package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeArrangementHorizontal
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight

/**
 * Draws one row: the point unit text, an 8 dp gap, then the point value, both aligned on a shared
 * baseline. The caller lays this out right to left, so the margin and the alignment are mirrored
 * here to keep them on the sides the appearance names.
 */
@Composable
internal fun PointTextContent(
    code: PointCardBlockViewBlueprint.Item,
    pointText: PointCardBlockViewBlueprint.PointText,
) {
    val appearance = pointText.appearance
    val margin = appearance.margin
    // Under the caller's right-to-left layout, Left and Right are swapped so the row lands on the
    // side the appearance names. Center needs no change.
    val mirrored = when (appearance.alignment) {
        HorizontalAlignment.Left -> HorizontalAlignment.Right
        HorizontalAlignment.Center -> HorizontalAlignment.Center
        HorizontalAlignment.Right -> HorizontalAlignment.Left
    }
    // Start and end take the right and left margins for the same reason: in right-to-left, start
    // is the right edge. With left 16 and right 4, the right edge gets 4.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = margin.right.composeDp,
                top = margin.top.composeDp,
                end = margin.left.composeDp,
                bottom = margin.bottom.composeDp,
            ),
        horizontalArrangement = mirrored.composeArrangementHorizontal,
    ) {
        // The unit takes its colour, style and weight from the value's font, but its own size.
        val font = appearance.text.font
        // As the first child in right-to-left, the unit is drawn at the right, with the value to
        // its left.
        Text(
            text = pointText.pointUnitText,
            modifier = Modifier.alignByBaseline(),
            color = Color(font.color),
            fontSize = appearance.unitText.font.size.composeSp,
            fontStyle = font.fontStyle,
            fontWeight = font.fontWeight,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = pointText.pointText,
            modifier = Modifier.alignByBaseline(),
            color = Color(font.color),
            fontSize = font.size.composeSp,
            fontStyle = font.fontStyle,
            fontWeight = font.fontWeight,
            maxLines = 1,
        )
    }
}
