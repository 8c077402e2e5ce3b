/*
 * Renders a title block by passing a TitleBlockViewBlueprint's background, border, margin,
 * padding, corner radius and elevation to AtomContainer and placing one AtomText inside it that
 * fills the container's width. PreviewTitle builds a fixed sample blueprint so the layout can be
 * checked in the IDE preview.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText

/**
 * Preview only: the colours, sizes and 1dp borders on every side are sample values for the design
 * view, not defaults used by Title.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTitle() {
    Title(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        TitleBlockViewBlueprint(
            text = "title",
            textAppearance = Text(
                font = Font(
                    color = Color.BLUE,
                    size = 20.sp,
                    typeface = 1
                ),
                lineCount = 0,
                align = Text.Align.START
            ),
            background = Background(Color.GRAY, Uri.EMPTY),
            border = Border(
                color = Color.WHITE,
                width = RectDp(
                    top = 1.dp,
                    left = 1.dp,
                    right = 1.dp,
                    bottom = 1.dp,
                )
            ),
            margin = RectDp(10.dp, 4.dp, 10.dp, 4.dp),
            padding = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            cornerRadius = 10.dp,
            elevation = 10.dp,
        )
    )
}

/**
 * Maps the blueprint onto the container without keeping any state. Unlike TitleButton it takes no
 * AtomInterface and passes no click handler, so this block sends no events. Its content is pinned
 * to the top of the container.
 */
@Composable
internal fun Title(modifier: Modifier, blueprint: TitleBlockViewBlueprint) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation
    ) {
        // A fresh Modifier is used because the caller's modifier has already gone to
        // AtomContainer. The text stretches to the full inner width and grows in height with its
        // lines.
        AtomText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            appearance = blueprint.textAppearance,
            text = blueprint.text
        )
    }
}
