/*
 * Draws a card item as a full-width image with a vertical gradient overlay on top of it, and a
 * text block placed inside outer accessory containers. Three heights are measured through
 * onSizeChanged callbacks and written into state: the image, the whole box and the text block.
 * Writing that state recomposes the function, which recomputes the overlay paddings and the text
 * minimum height from the new heights. So the final layout only settles after at least one
 * measurement pass.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance.Position.Outer
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment

/**
 * Card型ナビリンクコンポーネントの画像とテキスト(アクセサリ含む)を表示するコンポーネント
 *
 **/
@Composable
internal fun BoxScope.CardItemTextContainer(
    modifier: Modifier,
    imageUri: Uri,
    imageAppearance: Image,
    textPosition: VerticalAlignment,
    overlayColor: OverlayColor,
    padding: RectDp,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    textElements: @Composable ColumnScope.() -> Unit,
) {
    val density = LocalDensity.current
    // All three heights start at 0.dp until the first onSizeChanged callback runs. Until then the
    // overlay has no padding and the text block has no minimum height.
    var imageHeight by remember { mutableStateOf(0.dp) }
    var contentHeight by remember { mutableStateOf(0.dp) }
    var textHeight by remember { mutableStateOf(0.dp) }

    // 上部パディングと上側アクセサリの最大の高さの合計
    val top by remember {
        // This is padding.top plus the tallest top-positioned contents accessory, counting its
        // height and both vertical margins. For example, padding.top 8 with one accessory of
        // height 20 and margins 2 and 2 gives 8 + 24 = 32dp; with no top accessories it is just
        // padding.top. Because remember has no keys, the value is computed only once for this
        // composition.
        mutableStateOf(
            padding.top.composeDp + (contentsAccessories
                .filter { accessory ->
                    when (accessory.appearance.position) {
                        Outer.TopLeft, Outer.TopCenter, Outer.TopRight -> true
                        else -> false
                    }
                }
                .maxOfOrNull { accessory ->
                    (accessory.appearance.size.height + accessory.appearance.margin.top + accessory.appearance.margin.bottom).composeDp
                } ?: 0.dp)
        )
    }

    // 下部パディングと下側アクセサリの最大の高さの合計
    val bottom by remember {
        // This mirrors top, but only the BottomLeft, BottomCenter and BottomRight positions count.
        // It is also computed only once, because remember has no keys.
        mutableStateOf(
            padding.bottom.composeDp + (contentsAccessories
                .filter { accessory ->
                    when (accessory.appearance.position) {
                        Outer.BottomLeft, Outer.BottomCenter, Outer.BottomRight -> true
                        else -> false
                    }
                }
                .maxOfOrNull { accessory ->
                    (accessory.appearance.size.height + accessory.appearance.margin.top + accessory.appearance.margin.bottom).composeDp
                } ?: 0.dp)
        )
    }

    // テキスト位置に合わせてオーバーレイの範囲をテキスト部分に絞る
    val overlayTopPadding by remember(contentHeight, bottom, textHeight) {
        mutableStateOf(
            when (textPosition) {
                VerticalAlignment.Top, VerticalAlignment.Center -> 0.dp
                // For bottom-aligned text, the overlay starts where the text block begins. For
                // example, contentHeight 200, textHeight 60 and bottom 32 give 108dp, so the
                // gradient covers the lower 92dp. The result is clamped at 0 when the text fills
                // the space.
                VerticalAlignment.Bottom -> max(contentHeight - textHeight - bottom, 0.dp)
            }
        )
    }

    val overlayBottomPadding by remember(contentHeight, top, textHeight) {
        mutableStateOf(
            when (textPosition) {
                // For top-aligned text, the overlay is cut off below the text and the top area.
                // Center alignment keeps the overlay over the full height.
                VerticalAlignment.Top -> max(contentHeight - textHeight - top, 0.dp)
                VerticalAlignment.Center, VerticalAlignment.Bottom -> 0.dp
            }
        )
    }

    val textMinHeight by remember(imageHeight, top, bottom) {
        // This stretches the text box to the image area between the reserved top and bottom, so
        // textPosition aligns the text against the image. For example, imageHeight 300, top 32 and
        // bottom 24 give 244dp.
        mutableStateOf(max(imageHeight - top - bottom, 0.dp))
    }

    Box(modifier = modifier) {
        AtomImage(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onSizeChanged {
                    imageHeight = with(density) { it.height.toDp() }
                },
            uri = imageUri,
            appearance = imageAppearance,
            padding = RectDp.EMPTY,
        )

        Box(modifier = Modifier
            .matchParentSize()
            .onSizeChanged {
                // contentHeight is read before the padding modifier is applied, so it is the full
                // box height and not the smaller padded overlay.
                contentHeight = with(density) { it.height.toDp() }
            }
            .padding(top = overlayTopPadding, bottom = overlayBottomPadding)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color(overlayColor.topColor), Color(overlayColor.bottomColor)),
                    startY = 0f,
                    endY = Float.POSITIVE_INFINITY
                ),
            ))

        // The same padding is applied here that top and bottom include, so the reserved space
        // matches the space the container actually uses.
        OuterAccessoryContainer(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(padding),
            accessories = contentsAccessories,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(min = textMinHeight),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(textPosition.composeAlignment)
                        .onSizeChanged {
                            // The measured textHeight includes the text accessories, because they
                            // sit inside this box.
                            textHeight = with(density) { it.height.toDp() }
                        },
                ) {
                    // When there are no text accessories, the inner accessory container is skipped
                    // and the text is placed directly in a Column.
                    if (textAccessories.isNotEmpty()) {
                        OuterAccessoryContainer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            accessories = textAccessories,
                        ) {
                            Column {
                                textElements()
                            }
                        }
                    } else {
                        Column(modifier = Modifier) {
                            textElements()
                        }
                    }
                }
            }
        }
    }
}
