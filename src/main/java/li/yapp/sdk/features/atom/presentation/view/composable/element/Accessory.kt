/*
 * Lays out an accessory element as a fixed-size container holding one label, placed by the
 * appearance's horizontal text alignment and vertical position. The appearance margin is applied
 * on the modifier, and its padding is applied around the text, so AtomContainer receives empty
 * margin and padding. The label is measured unbounded, so a long label can spill past the
 * container instead of being squeezed into it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignmentVertical
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * アクセサリコンポーネント
 *
 * @param [modifier]    外側に適用する [Modifier]
 * @param [entity]      表示するアクセサリ
 */
@Composable
internal fun Accessory(
    modifier: Modifier,
    entity: Accessory<out AccessoryAppearance.Position>,
) {
    // The margin is applied before size, so the fixed width and height describe the container
    // itself and the margin sits outside them.
    AtomContainer(
        modifier = modifier
            .padding(entity.appearance.margin)
            .size(width = entity.appearance.size.width.composeDp, height = entity.appearance.size.height.composeDp),
        background = entity.appearance.background,
        margin = RectDp.EMPTY,
        padding = RectDp.EMPTY,
        border = entity.appearance.border,
        cornerRadius = entity.appearance.cornerRadius,
        elevation = entity.appearance.elevation,
        verticalAlignment = VerticalAlignment.Top,
    ) {
        // Maps the text alignment to a horizontal Compose alignment, which is used both for the
        // Box and for the label's own wrapContentWidth.
        val textAlign = when (entity.appearance.text.align) {
            Text.Align.START -> Alignment.Start
            Text.Align.CENTER -> Alignment.CenterHorizontally
            Text.Align.END -> Alignment.End
        }
        // Combines the vertical position with the horizontal alignment into the single
        // two-dimensional alignment the Box needs for contentAlignment.
        val alignment = entity.appearance.textVerticalPosition.composeAlignmentVertical
            .combineWith(textAlign)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = alignment,
        ) {
            // unbounded = true lets the label measure at its natural size even when that is larger
            // than the accessory. The same alignments decide which side the overflow extends from.
            // Padding comes after wrapContent, so it is part of the label's measured size.
            AtomText(
                modifier = Modifier
                    .wrapContentWidth(align = textAlign, unbounded = true)
                    .wrapContentHeight(
                        align = entity.appearance.textVerticalPosition.composeAlignmentVertical,
                        unbounded = true,
                    )
                    .padding(entity.appearance.padding),
                appearance = entity.appearance.text,
                text = entity.label,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewAccessory() {
    // Preview of a 100×100 dp light-gray accessory with a red border and a centered black label.
    Accessory(
        modifier = Modifier.wrapContentSize(),
        entity = Accessory(
            AccessoryAppearance(
                AccessoryAppearance.Position.Inner.TopLeft,
                SizeDp(100.dp, 100.dp),
                RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                Background(Color.LTGRAY, Uri.EMPTY),
                Border(Color.RED, RectDp(4.dp, 4.dp, 4.dp, 4.dp)),
                10.dp,
                0.dp,
                Text(Font(Color.BLACK, 10.sp, 0), 0, Text.Align.CENTER),
                VerticalAlignment.Center,
            ),
            "アクセサリ",
        ),
    )
}
