/*
 * Draws a vertical item card from a VerticalItemBViewBlueprint. AtomContainer applies the
 * blueprint's background, border, margin, padding, corner radius, elevation and optional click
 * handling. Inside it, VerticalItemContentLayout arranges an image slot, a column of two texts, a
 * disclosure indicator and three groups of accessories. A click reaches the host only through
 * AtomInterface.event, as a LinkAction that carries the blueprint's action and tracking data. The
 * preview at the bottom builds a fully populated blueprint and an AtomInterface that does nothing,
 * so the layout can be inspected without a host.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Reads everything from the blueprint and holds no state of its own. The container's vertical
 * alignment is always Top, whatever the blueprint holds, so the card's content starts at the top
 * of the container.
 */
@Composable
fun VerticalItemB(
    modifier: Modifier,
    blueprint: VerticalItemBViewBlueprint,
    atomInterface: AtomInterface,
) {
    // The onClick argument is derived from the blueprint's action. takeIf yields null when the
    // action equals Action.EMPTY, so no click lambda is passed in that case. For any other action,
    // a lambda is built that captures that action.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { linkAction ->
            {
                // Fires once for each click. The event pairs the captured action with
                // blueprint.actionEventTracking, so the host receives the navigation target and
                // its analytics data together.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = linkAction,
                        eventTracking = blueprint.actionEventTracking
                    )
                )
            }
        },
    ) {
        // paddingTop is taken only from the top of textView1Margin, and paddingBottom only from
        // the bottom of textView2Margin, each converted with composeDp. These same margins are
        // also applied in full as padding around the two texts below. For example, the preview's
        // textView2Margin of 6 dp on every side gives paddingBottom = 6 dp here and also pads
        // text2 by 6 dp on all four sides. The image slot gets the full width, along with the
        // blueprint's image URI, image appearance and imageViewMargin. The three accessory lists
        // are passed through unchanged.
        VerticalItemContentLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            imagePosition = blueprint.imageViewPosition,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            paddingTop = blueprint.textView1Margin.top.composeDp,
            paddingBottom = blueprint.textView2Margin.bottom.composeDp,
            imageContent = { AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin) },
            textContent = {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The first text goes on top, padded by the padding(RectDp) extension using
                    // textView1Margin. Its line limit and font come from text1Appearance.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
                    // The second text sits directly below the first in the same full-width column.
                    // It is padded by textView2Margin and styled by text2Appearance.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
                }
            },
            contentsAccessories = blueprint.contentsAccessories,
            imageAccessories = blueprint.imageAccessories,
            textAccessories = blueprint.textAccessories
        )
    }
}

/**
 * Rendered only by the IDE preview tooling. showBackground draws a background behind the card so
 * its margins and rounded corners stay visible.
 */
@Preview(name = "VerticalItemB", showBackground = true)
@Composable
private fun Preview() {
    // Every blueprint field is filled in so each part of the layout shows at once. The image takes
    // 0.3 of the width at a 16:9 ratio. The texts are limited to 4 and 2 lines. The disclosure
    // indicator sits on the text contents. There is one accessory in each group, at an outer
    // bottom-right, an inner top-right and an outer left-top position. The click lambda is created
    // whenever the supplied action does not equal Action.EMPTY.
    VerticalItemB(
        modifier = Modifier,
        blueprint = VerticalItemBViewBlueprint(
            imageUri = Uri.parse("http://media.example/image.jpg"),
            margin = RectDp.EMPTY,
            padding = RectDp.EMPTY,
            imageAppearance = Image(
                width = 0.3f,
                aspectRatio = Ratio(16f, 9f),
                trimType = Image.TrimType.Circumscribed,
                cornerRadius = 0.dp,
                verticalAlignment = VerticalAlignment.Center,
                errorContent = Image.ErrorContent.NoImage,
                noImageBackgroundColor = 0xff888888.toInt()
            ),
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = Text(
                font = Font(
                    0xffffff00.toInt(),
                    16.sp,
                    0
                ),
                lineCount = 4,
                align = Text.Align.START
            ),
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = Text(
                font = Font(
                    0xffffff00.toInt(),
                    14.sp,
                    0
                ),
                lineCount = 2,
                align = Text.Align.START
            ),
            textView1Margin = RectDp.EMPTY,
            textView2Margin = RectDp(
                left = 6.dp,
                top = 6.dp,
                right = 6.dp,
                bottom = 6.dp
            ),
            imageViewPosition = VerticalItemImagePosition.TOP,
            imageViewMargin = RectDp(
                left = 0.dp,
                top = 10.dp,
                right = 0.dp,
                bottom = 0.dp
            ),
            cornerRadius = 20.dp,
            background = Background(
                color = 0xffff0000.toInt(),
                imageUri = Uri.parse("http://media.example/background.jpg")
            ),
            border = Border(
                color = 0xff0000ff.toInt(),
                width = RectDp(4.dp, 4.dp, 4.dp, 4.dp)
            ),
            elevation = 10.dp,
            disclosureIndicator = DisclosureIndicatorAppearance(
                position = DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
                iconImageUri = Uri.EMPTY,
                iconColor = DisclosureIndicatorAppearance.IconColor.Tint(0xff0000ff.toInt()),
                iconSize = 30.dp,
                contentMargin = 10.dp,
            ),
            contentsAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.BottomRight,
                        size = SizeDp(80.dp, 40.dp),
                        margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(0xffcccccc.toInt(), Uri.EMPTY),
                        border = Border(0xff000000.toInt(), RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            Font(0xff000000.toInt(), 10.sp, 0),
                            lineCount = 0, align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                )
            ),
            imageAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Inner.TopRight,
                        size = SizeDp(100.dp, 60.dp),
                        margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(0xffcccccc.toInt(), Uri.EMPTY),
                        border = Border(0xff000000.toInt(), RectDp(4.dp, 4.dp, 4.dp, 4.dp)),
                        cornerRadius = 10.dp,
                        elevation = 0.dp,
                        text = Text(
                            Font(0xff000000.toInt(), 10.sp, 0),
                            lineCount = 0, align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                )
            ),
            textAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.LeftTop,
                        size = SizeDp(80.dp, 40.dp),
                        margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(0xffcccccc.toInt(), Uri.EMPTY),
                        border = Border(0xff000000.toInt(), RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            Font(0xff000000.toInt(), 10.sp, 0),
                            lineCount = 0, align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                )
            ),

            action = Action(uri = Uri.parse("https://www.google.com"), mimeType = "text/html", rel = "alternate"),
            actionEventTracking = EventAnalytics("", ""),
        ),
        // The preview ignores all events and measurement reports
        atomInterface = object : AtomInterface {
            // Events are discarded, so clicking the card in the preview has no effect.
            override fun event(event: AtomInterface.Event) {
            }

            // Must be implemented to satisfy AtomInterface. Any contents height, margin and
            // padding reported here are ignored in the preview.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) {
            }
        },
    )
}
