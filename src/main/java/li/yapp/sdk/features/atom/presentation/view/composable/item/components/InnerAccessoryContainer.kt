/*
 * Draws a caller-supplied content slot inside one Box and lays accessory elements over it, pinning
 * each accessory to one of eight edge or corner points of that Box. Each accessory's inner
 * position is turned into a Compose Alignment, which is passed to the Accessory composable as its
 * align modifier, while the content gets no alignment from here. The preview fills the Box with a
 * Spacer and places one copy of a sample accessory at every inner position.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory

/**
 * Children are drawn in order, so the content sits at the bottom and later accessories paint over
 * earlier ones; an empty list shows only the content.
 */
@Composable
fun InnerAccessoryContainer(
    accessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    content: @Composable BoxScope.() -> Unit
) {
    // With no size modifier, the Box wraps its largest child, so the area accessories align within
    // comes from the content and accessory sizes.
    Box(
        modifier = Modifier
    ) {
        // The content runs in this BoxScope, so it can align itself with Modifier.align.
        content()

        accessories.forEach { accessory ->
            val position = accessory.appearance.position

            // Because this when is used as an expression and has no else branch, it must cover
            // every Inner position; a new position will not compile until it is mapped here.
            val alignment = when (position) {
                // Left and Right map to Start and End, which follow layout direction: in a
                // right-to-left layout TopLeft lands in the top-right corner.
                AccessoryAppearance.Position.Inner.TopLeft -> {
                    Alignment.TopStart
                }
                AccessoryAppearance.Position.Inner.TopCenter -> {
                    Alignment.TopCenter
                }
                AccessoryAppearance.Position.Inner.TopRight -> {
                    Alignment.TopEnd
                }
                AccessoryAppearance.Position.Inner.Right -> {
                    Alignment.CenterEnd
                }
                AccessoryAppearance.Position.Inner.Left -> {
                    Alignment.CenterStart
                }
                AccessoryAppearance.Position.Inner.BottomRight -> {
                    Alignment.BottomEnd
                }
                AccessoryAppearance.Position.Inner.BottomCenter -> {
                    Alignment.BottomCenter
                }
                AccessoryAppearance.Position.Inner.BottomLeft -> {
                    Alignment.BottomStart
                }
            }

            // Modifier.align comes from the enclosing BoxScope and places the accessory against
            // the Box bounds; BottomCenter, for example, centres it horizontally on the bottom
            // edge.
            Accessory(
                modifier = Modifier.align(alignment),
                entity = accessory
            )
        }

    }
}

@Preview
@Composable
private fun PreviewInnerAccessoryContainer() {
    // Base sample accessory; each list entry below copies it and changes only the position and the
    // second constructor argument.
    val accessory = Accessory(
        AccessoryAppearance(
            AccessoryAppearance.Position.Inner.TopLeft,
            SizeDp(100.dp, 60.dp),
            RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            RectDp.EMPTY,
            Background(Color.LTGRAY, Uri.EMPTY),
            Border(Color.BLACK, RectDp(4.dp, 4.dp, 4.dp, 4.dp)),
            10.dp,
            0.dp,
            Text(Font(Color.BLACK, 10.sp, 0), 0, Text.Align.CENTER),
            VerticalAlignment.Center
        ),
        ""
    )

    // One accessory for each inner position
    InnerAccessoryContainer(
        accessories = listOf(
            accessory.copy(
                accessory.appearance.copy(position = AccessoryAppearance.Position.Inner.TopLeft),
                "1:\u5de6\u4e0a"
            ),
            accessory.copy(
                accessory.appearance.copy(position = AccessoryAppearance.Position.Inner.TopCenter),
                "2:\u4e2d\u592e\u4e0a"
            ),
            accessory.copy(
                accessory.appearance.copy(position = AccessoryAppearance.Position.Inner.TopRight),
                "3:\u53f3\u4e0a"
            ),
            accessory.copy(
                accessory.appearance.copy(position = AccessoryAppearance.Position.Inner.Left),
                "4:\u5de6"
            ),
            accessory.copy(
                accessory.appearance.copy(position = AccessoryAppearance.Position.Inner.Right),
                "5:\u53f3"
            ),
            accessory.copy(
                accessory.appearance.copy(position = AccessoryAppearance.Position.Inner.BottomLeft),
                "6:\u5de6\u4e0b"
            ),
            accessory.copy(
                accessory.appearance.copy(position = AccessoryAppearance.Position.Inner.BottomCenter),
                "7:\u4e2d\u592e\u4e0b"
            ),
            accessory.copy(
                accessory.appearance.copy(position = AccessoryAppearance.Position.Inner.BottomRight),
                "8:\u53f3\u4e0b"
            )
        )
    ) {
        // The Spacer takes the maximum size, so the Box is far larger than one accessory and the
        // eight placements do not overlap.
        Spacer(modifier = Modifier.fillMaxSize())
    }
}
