/*
 * Renders a small gray caption with a light weight, adding 4dp top padding to the caller's
 * modifier.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun BottomLabel(modifier: Modifier, text: String) {
    // lineHeight is 11 × 1.5 = 16.5sp, one and a half times the font size.
    Text(
        text = text,
        modifier = modifier.padding(top = 4.dp),
        color = Color(0xFF666666),
        fontSize = 11.sp,
        fontWeight = FontWeight(300),
        lineHeight = (11 * 1.5).sp,
    )
}
