/*
 * Draws a string styled from a `Text` appearance: font colour, size, style and weight, alignment,
 * a fixed 1.5em line height, and an ellipsis once `lineCount` lines are used. When `lineCount` is
 * positive, each layout pass checks how many lines the text took. If it took fewer, the text is
 * padded with blank lines so it always fills exactly `lineCount` lines. The padded string lives in
 * `newText`, and that state feeds back into the `Text` call.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight

@Composable
fun AtomText(
    modifier: Modifier = Modifier,
    appearance: Text,
    text: String
) {
    // Keyed on `text`, so new input drops the old padding and starts again from the plain string.
    var newText by remember(text) { mutableStateOf(text) }

    val color = Color(appearance.font.color)
    val fontSize = appearance.font.size.composeSp
    val fontStyle = appearance.font.fontStyle
    val fontWeight = appearance.font.fontWeight
    val textAlign = when (appearance.align) {
        Text.Align.START -> TextAlign.Start
        Text.Align.CENTER -> TextAlign.Center
        Text.Align.END -> TextAlign.End
    }
    val lineHeight = 1.5.em
    // A `lineCount` of zero or less means no line limit, and the layout callback then does no
    // padding.
    val maxLineCount = appearance.lineCount.takeIf { it > 0 } ?: Int.MAX_VALUE

    Text(
        text = newText,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLineCount,
        onTextLayout = { textLayoutResult ->
            if (appearance.lineCount > 0) {
                // The offset is taken from the unpadded `text`, not `newText`, so the padded
                // relayout gets the same line number and the state settles instead of padding
                // again.
                val charPos = text.length - 1
                // `getLineForOffset` counts from zero, so adding one gives the number of lines
                // used through the last character.
                val lineNumber = textLayoutResult.getLineForOffset(charPos) + 1
                // Pads with blank lines so the text always takes up lineCount lines
                newText = if (lineNumber < appearance.lineCount) {
                    // Example: with `lineCount` 3 and text laid out on one line, this appends two
                    // newline-plus-ideographic-space pairs, giving three lines.
                    StringBuilder(text).apply {
                        append("\n\u3000".repeat(appearance.lineCount - lineNumber))
                    }.toString()
                } else {
                    // The text already reaches or passes the limit (ellipsized), so any earlier
                    // padding is removed.
                    text
                }
            }
        }
    )
}

/**
 * Uses `lineCount` 0, so the preview shows neither truncation nor padding.
 */
@Preview
@Composable
private fun Preview() {
    AtomText(
        modifier = Modifier.fillMaxWidth(),
        appearance = Text(Font(-16777216, 16.sp, 0), 0, Text.Align.CENTER),
        text = "ATOM"
    )
}
