/*
 * Shows a placeholder message centered in a padded box, with the text drawn as a light gray
 * rounded pill in dark gray, centered 14sp type; a private preview renders it with a fixed label.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EmptyItem(
    modifier: Modifier,
    message: String,
) {
    Box(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 40.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The background comes before the inner padding, so the pill reaches 32dp past the text
        // sideways and 8dp above and below, while the outer box adds 20dp and 40dp around it.
        Text(
            text = message,
            fontSize = 14.sp,
            color = Color.DarkGray,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .background(color = Color.LightGray, shape = RoundedCornerShape(40.dp))
                .padding(horizontal = 32.dp, vertical = 8.dp),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    EmptyItem(modifier = Modifier, message = "Preview")
}
