/*
 * Draws a point card placeholder: a full-width box in the placeholder color with 8 dp rounded
 * corners and no content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

@Composable
fun PointCardLoading(modifier: Modifier) {
    val placeholder = colorResource(id = R.color.atom_point_card_placeholder_color)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(320f / 200f)
            .background(placeholder, RoundedCornerShape(8.dp))
    )
}
