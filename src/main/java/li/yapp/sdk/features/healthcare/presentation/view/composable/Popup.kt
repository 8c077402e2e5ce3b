/*
 * Shows a small bordered box with a title line above a date line, both centred and drawn in the
 * same given color. Visibility works through alpha rather than by leaving the box out of
 * composition, so a hidden popup still measures and takes up its space. The layout around it
 * therefore does not shift when visible changes. Placement comes only through modifier, which has
 * no default.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Composable
internal fun Popup(
    modifier: Modifier,
    visible: Boolean,
    title: String,
    date: String,
    borderColor: Color,
    textColor: Color
) {
    // sizeIn keeps the box at least 70 by 40dp even for short texts. The background is transparent
    // in the same 4dp shape as the border, so whatever lies behind shows through. Padding comes
    // last, so it sits inside the border.
    Column(
        modifier = modifier
            .sizeIn(minWidth = 70.dp, minHeight = 40.dp)
            .alpha(if (visible) 1f else 0f)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(
                    size = 4.dp
                )
            )
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(
                    size = 4.dp
                )
            )
            .padding(
                start = 8.dp,top = 4.dp, end = 8.dp, bottom = 4.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses 12sp text at weight 500 with a 12sp line height, which keeps the two
        // lines packed tightly.
        Text(
            text = title,
            fontSize = 12.sp,
            fontWeight = FontWeight(500),
            lineHeight = 12.sp,
            color = textColor
        )
        // The date is slightly smaller and lighter than the title, at 11sp and weight 400.
        Text(
            text = date,
            fontSize = 11.sp,
            fontWeight = FontWeight(400),
            lineHeight = 12.sp,
            color = textColor
        )
    }

}

/**
 * Renders the popup visible inside YappliTheme, with sample texts and black colors.
 */
@Preview
@Composable
private fun PreviewPopup() {
    YappliTheme {
        Popup(
            modifier = Modifier,
            visible = true,
            title = "Title",
            date = "Date",
            borderColor = Color.Black,
            textColor = Color.Black
        )
    }
}
