/*
 * Shows a point card error message as centered 16 sp text in an AtomContainer. The container takes
 * its background, border, margin, corner radius and elevation from the error blueprint. The
 * preview builds such a blueprint from positional values to show the layout.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import android.graphics.Color as AndroidColor

@Composable
fun PointCardError(modifier: Modifier, blueprint: PointCardBlockViewBlueprint.Item.Error) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background.copy(imageUri = Uri.EMPTY),
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp(12.dp, 60.dp, 12.dp, 60.dp),
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation
    ) {
        Text(
            text = blueprint.message,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            color = Color(blueprint.textColor),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
private fun Preview() {
    PointCardError(
        modifier = Modifier,
        blueprint = PointCardBlockViewBlueprint.Item.Error(
            Background(color = AndroidColor.BLUE, imageUri = Uri.EMPTY),
            Border(
                color = AndroidColor.RED,
                width = RectDp(10.dp, 10.dp, 10.dp, 10.dp)
            ),
            RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            20.dp,
            10.dp,
            AndroidColor.WHITE,
            "エラーメッセージをここに表示します。"
        )
    )
}
