/*
 * Places accessory elements around the outside of a content box using a ConstraintLayout. Each
 * accessory's Outer position selects its constraints: one side is linked to a parent edge, and the
 * facing side is linked to the content's nearest edge. The content box is first pinned to all four
 * parent edges and then re-linked so it stops at the near edge of each accessory. The accessory
 * loop must run before the content's constraint block, because it fills the reference list that
 * block reads by index. A preview shows all twelve positions at once.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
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
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory as AccessoryComposable

/**
 * With an empty accessories list, no accessory constraints are added, so the content box is linked
 * to all four parent edges and spans the parent's width.
 */
@Composable
fun OuterAccessoryContainer(
    modifier: Modifier,
    accessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    content: @Composable BoxScope.() -> Unit,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // Created before the accessories are emitted, so their constraint blocks can link to the
        // content even though the content Box comes later in the layout.
        val contentRef = createRef()
        // Parallel to the accessories list: entry i is the reference of accessories[i]. The
        // content block below looks references up by that same index, so both loops must walk the
        // list in the same order.
        val accessoryRefs = mutableListOf<ConstrainedLayoutReference>()
        accessories.forEach { accessory ->
            val ref = createRef()
            accessoryRefs.add(ref)
            AccessoryComposable(
                modifier = Modifier.constrainAs(ref) {
                    // Every branch links the accessory's outer side to the parent and its inner
                    // side to the content edge it faces. Along the other axis, the position
                    // decides alignment: Left or Top aligns to one content edge, Right or Bottom
                    // to the opposite one, and Center links both, so the accessory is centred on
                    // the content.
                    when (accessory.appearance.position) {
                        AccessoryAppearance.Position.Outer.TopLeft -> {
                            top.linkTo(parent.top)
                            absoluteLeft.linkTo(contentRef.absoluteLeft)
                            // Top is linked to the parent and bottom to the content, so the
                            // accessory sits in the gap between them. With both vertical sides
                            // linked, ConstraintLayout centres it in that gap by default.
                            bottom.linkTo(contentRef.top)
                        }
                        AccessoryAppearance.Position.Outer.TopCenter -> {
                            top.linkTo(parent.top)
                            absoluteLeft.linkTo(contentRef.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteRight)
                            bottom.linkTo(contentRef.top)
                        }
                        AccessoryAppearance.Position.Outer.TopRight -> {
                            top.linkTo(parent.top)
                            absoluteRight.linkTo(contentRef.absoluteRight)
                            bottom.linkTo(contentRef.top)
                        }
                        // Side positions swap the axes: horizontally the accessory sits between
                        // the content's right edge and the parent's right edge, and vertically it
                        // aligns with the content's top.
                        AccessoryAppearance.Position.Outer.RightTop -> {
                            absoluteRight.linkTo(parent.absoluteRight)
                            absoluteLeft.linkTo(contentRef.absoluteRight)
                            top.linkTo(contentRef.top)
                        }
                        AccessoryAppearance.Position.Outer.RightCenter -> {
                            absoluteRight.linkTo(parent.absoluteRight)
                            absoluteLeft.linkTo(contentRef.absoluteRight)
                            top.linkTo(contentRef.top)
                            bottom.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.RightBottom -> {
                            absoluteRight.linkTo(parent.absoluteRight)
                            absoluteLeft.linkTo(contentRef.absoluteRight)
                            bottom.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.BottomRight -> {
                            bottom.linkTo(parent.bottom)
                            absoluteRight.linkTo(contentRef.absoluteRight)
                            top.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.BottomCenter -> {
                            bottom.linkTo(parent.bottom)
                            absoluteLeft.linkTo(contentRef.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteRight)
                            top.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.BottomLeft -> {
                            bottom.linkTo(parent.bottom)
                            absoluteLeft.linkTo(contentRef.absoluteLeft)
                            top.linkTo(contentRef.bottom)
                        }
                        // Mirror of RightBottom on the left side: the accessory sits between the
                        // parent's left edge and the content, with its bottom level with the
                        // content's bottom.
                        AccessoryAppearance.Position.Outer.LeftBottom -> {
                            absoluteLeft.linkTo(parent.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteLeft)
                            bottom.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.LeftCenter -> {
                            absoluteLeft.linkTo(parent.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteLeft)
                            top.linkTo(contentRef.top)
                            bottom.linkTo(contentRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.LeftTop -> {
                            absoluteLeft.linkTo(parent.absoluteLeft)
                            absoluteRight.linkTo(contentRef.absoluteLeft)
                            top.linkTo(contentRef.top)
                        }
                    }
                },
                entity = accessory,
            )
        }
        // Emitted after the accessories, but its constraints refer back to them through
        // accessoryRefs, so accessory and content edges are linked in both directions.
        Box(
            modifier = Modifier.constrainAs(contentRef) {
                // These parent links are the defaults. Any accessory on a side replaces the link
                // for that side in the loop below.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                absoluteLeft.linkTo(parent.absoluteLeft)
                absoluteRight.linkTo(parent.absoluteRight)
                // The width stretches between whatever the horizontal anchors end up being, so
                // side accessories narrow the content. The height is left at its default.
                width = Dimension.fillToConstraints
                // Keep the content clear of the accessories placed around it
                accessories.forEachIndexed { index, accessory ->
                    when (accessory.appearance.position) {
                        // A later link on the same anchor replaces the earlier one. With TopLeft
                        // and TopRight both present, the content's top ends up linked to whichever
                        // of them comes last in the list.
                        AccessoryAppearance.Position.Outer.TopLeft -> {
                            top.linkTo(accessoryRefs[index].bottom)
                        }
                        AccessoryAppearance.Position.Outer.TopCenter -> {
                            top.linkTo(accessoryRefs[index].bottom)
                        }
                        AccessoryAppearance.Position.Outer.TopRight -> {
                            top.linkTo(accessoryRefs[index].bottom)
                        }
                        AccessoryAppearance.Position.Outer.RightTop -> {
                            // Any Right* accessory pulls the content's right edge in to that
                            // accessory's left edge, keeping the two from overlapping.
                            absoluteRight.linkTo(accessoryRefs[index].absoluteLeft)
                        }
                        AccessoryAppearance.Position.Outer.RightCenter -> {
                            absoluteRight.linkTo(accessoryRefs[index].absoluteLeft)
                        }
                        AccessoryAppearance.Position.Outer.RightBottom -> {
                            absoluteRight.linkTo(accessoryRefs[index].absoluteLeft)
                        }
                        AccessoryAppearance.Position.Outer.BottomRight -> {
                            // Bottom accessories mirror the top ones: the content's bottom stops
                            // at the accessory's top.
                            bottom.linkTo(accessoryRefs[index].top)
                        }
                        AccessoryAppearance.Position.Outer.BottomCenter -> {
                            bottom.linkTo(accessoryRefs[index].top)
                        }
                        AccessoryAppearance.Position.Outer.BottomLeft -> {
                            bottom.linkTo(accessoryRefs[index].top)
                        }
                        AccessoryAppearance.Position.Outer.LeftBottom -> {
                            // Left accessories mirror the right ones: the content's left edge
                            // starts at the accessory's right edge.
                            absoluteLeft.linkTo(accessoryRefs[index].absoluteRight)
                        }
                        AccessoryAppearance.Position.Outer.LeftCenter -> {
                            absoluteLeft.linkTo(accessoryRefs[index].absoluteRight)
                        }
                        AccessoryAppearance.Position.Outer.LeftTop -> {
                            absoluteLeft.linkTo(accessoryRefs[index].absoluteRight)
                        }
                    }
                }
            }
        ) {
            // Runs in BoxScope, so the caller can align its children inside the content area
            // bounded by the accessories.
            content()
        }
    }
}

/**
 * Full-screen preview that shows one accessory per Outer position around an empty content box.
 */
@Preview(
    showSystemUi = true,
)
@Composable
private fun PreviewOuterAccessoryContainer() {
    // Shared appearance for every preview accessory. It is 60 by 40 dp with a light grey
    // background and a 4 dp black border on each side. Its TopLeft position is overridden in every
    // copy below.
    val baseAccessoryAppearance = AccessoryAppearance(
        AccessoryAppearance.Position.Outer.TopLeft,
        SizeDp(60.dp, 40.dp),
        RectDp.EMPTY,
        RectDp.EMPTY,
        Background(
            Color.LTGRAY,
            Uri.EMPTY,
        ),
        Border(
            Color.BLACK,
            RectDp(
                4.dp,
                4.dp,
                4.dp,
                4.dp,
            ),
        ),
        10.dp,
        0.dp,
        Text(
            Font(
                Color.BLACK,
                10.sp,
                0,
            ),
            0,
            Text.Align.CENTER,
        ),
        VerticalAlignment.Center,
    )
    // Template that each list entry copies, replacing the appearance position and the string
    // argument.
    val baseAccessory = Accessory(
        baseAccessoryAppearance,
        "",
    )
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Twelve entries, one per Outer position, ordered clockwise from TopLeft. Each gets a
        // distinct string from "1" to "12", so every position appears once and at most one
        // accessory sits in each slot.
        val accessories = listOf(
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.TopLeft), "1"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.TopCenter), "2"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.TopRight), "3"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.RightTop), "4"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.RightCenter), "5"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.RightBottom), "6"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.BottomRight), "7"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.BottomCenter), "8"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.BottomLeft), "9"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.LeftBottom), "10"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.LeftCenter), "11"),
            baseAccessory.copy(baseAccessory.appearance.copy(position = AccessoryAppearance.Position.Outer.LeftTop), "12"),
        )
        // fillMaxSize followed by wrapContentSize lets the container measure at its own wrapped
        // size and be centred in the screen-sized Box. The empty content lambda leaves the content
        // box with no children.
        OuterAccessoryContainer(
            modifier = Modifier.fillMaxSize().wrapContentSize(),
            accessories = accessories,
        ) {
        }
    }
}
