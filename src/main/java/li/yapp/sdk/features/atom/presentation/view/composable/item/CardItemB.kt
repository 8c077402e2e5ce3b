/*
 * Draws one card item as a Compose UI element from a CardItemBViewBlueprint. The card frame
 * (background, border, margin, corner radius, elevation) comes from AtomContainer. The image,
 * overlay, text position, inner padding and both accessory lists go to CardItemTextContainer,
 * which holds two text lines in the order text1, then text2. A tap is reported to the
 * AtomInterface as a LinkAction event, and only when the blueprint's action is not Action.EMPTY. A
 * preview builds a fully filled sample blueprint and pairs it with an AtomInterface that ignores
 * every call.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.graphics.Color
import android.net.Uri

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.Dp
import androidx.core.net.toUri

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
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.CardItemTextContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Reads every value from the blueprint and keeps no state of its own, so the same blueprint always
 * gives the same layout. The atomInterface is used only inside the click lambda, never while
 * composing.
 */
@Composable
fun CardItemB(
    modifier: Modifier,
    blueprint: CardItemBViewBlueprint,
    atomInterface: AtomInterface,
) {
    // The container gets RectDp.EMPTY for padding, and blueprint.padding is not applied here. It
    // goes to CardItemTextContainer below instead. Passing it in both places would double the
    // inner spacing. Vertical alignment is fixed to Top whatever the blueprint holds.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        border = blueprint.border,
        verticalAlignment = VerticalAlignment.Top,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        // Clickable only when the blueprint carries a real action
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let {
            {
                // The lambda captures the non-empty action as `it`, together with
                // blueprint.actionEventTracking. Each tap sends a fresh LinkAction carrying both.
                // For example, the preview's action has a URI, mime type and rel, so it is not
                // Action.EMPTY and a tap emits LinkAction(action, EventAnalytics). A blueprint
                // whose action equals Action.EMPTY gives a null onClick, and no event can be sent.
                atomInterface.event(AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking))
            }
        },
    ) {
        // Fills the card's width and takes its height from its content, so the card is as tall as
        // the image and texts need. The image, overlay and accessories are passed through
        // unchanged; how they are placed is decided inside CardItemTextContainer.
        CardItemTextContainer(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            imageUri = blueprint.imageUri,
            imageAppearance = blueprint.imageAppearance,
            textPosition = blueprint.textPosition,
            overlayColor = blueprint.overlayColor,
            padding = blueprint.padding,
            textAccessories = blueprint.textAccessories,
            contentsAccessories = blueprint.contentsAccessories,
        ) {
            // The first line's spacing comes from textView1Margin, chained through the imported
            // padding extension after the width and height modifiers. For example, the preview's
            // textView1Margin of top 10dp with zero on the other sides sets the first text 10dp
            // below whatever comes before it inside the container.
            AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
            // The second line has its own margin and appearance, separate from the first. In the
            // preview, textView2Margin adds 10dp on the left as well as on top, so text2 is
            // indented relative to text1. Its lineCount of 2 also differs from text1's 1, which
            // lets the preview show both line limits at once.
            AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
        }
    }
}

/**
 * Fills every blueprint field so the preview exercises the whole layout. That includes a
 * background image, a 4dp border on all sides, a 20dp corner radius and 10dp elevation. It also
 * covers four accessory positions: TopLeft and BottomRight for text accessories, and TopRight and
 * BottomLeft for contents accessories.
 */
@Preview
@Composable
private fun Preview() {
    // Modifier is passed bare, so the preview card carries no size or padding from outside.
    // Everything visible comes from the sample blueprint.
    CardItemB(
        modifier = Modifier,
        blueprint = CardItemBViewBlueprint(
            imageUri = "http://media.example/image.jpg".toUri(),
            imageAppearance = Image(
                width = 0.3f,
                aspectRatio = Ratio(width = 4f, height = 6f),
                trimType = Image.TrimType.Circumscribed,
                cornerRadius = 0.dp,
                verticalAlignment = VerticalAlignment.Center,
                errorContent = Image.ErrorContent.NoImage,
                noImageBackgroundColor = Color.GRAY,
            ),
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 16.sp,
                    typeface = 0,
                ),
                lineCount = 1,
                align = Text.Align.START,
            ),
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 14.sp,
                    typeface = 0,
                ),
                lineCount = 2,
                align = Text.Align.START,
            ),
            margin = RectDp.EMPTY,
            padding = RectDp(
                top = 6.dp,
                left = 6.dp,
                bottom = 6.dp,
                right = 6.dp,
            ),
            textPosition = VerticalAlignment.Center,
            textView1Margin = RectDp(
                top = 10.dp,
                left = 0.dp,
                bottom = 0.dp,
                right = 0.dp,
            ),
            textView2Margin = RectDp(
                top = 10.dp,
                left = 10.dp,
                bottom = 0.dp,
                right = 0.dp,
            ),
            cornerRadius = 20.dp,
            background = Background(
                color = Color.RED,
                imageUri = "http://media.example/background.jpg".toUri(),
            ),
            border = Border(
                color = Color.BLUE,
                width = RectDp(
                    top = 4.dp,
                    left = 4.dp,
                    bottom = 4.dp,
                    right = 4.dp,
                ),
            ),
            elevation = 10.dp,
            overlayColor = OverlayColor(topColor = Color.RED, bottomColor = Color.RED),
            textAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.TopLeft,
                        size = SizeDp(
                            100.dp,
                            60.dp,
                        ),
                        margin = RectDp(
                            top = 10.dp,
                            left = 10.dp,
                            bottom = 10.dp,
                            right = 10.dp,
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY,
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(
                                top = 4.dp,
                                left = 4.dp,
                                bottom = 4.dp,
                                right = 4.dp,
                            ),
                        ),
                        cornerRadius = 10.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                typeface = 0,
                            ),
                            align = Text.Align.CENTER,
                            lineCount = 0,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                ),
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.BottomRight,
                        size = SizeDp(
                            100.dp,
                            60.dp,
                        ),
                        margin = RectDp(
                            top = 10.dp,
                            left = 10.dp,
                            bottom = 10.dp,
                            right = 10.dp,
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY,
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(
                                top = 4.dp,
                                left = 4.dp,
                                bottom = 4.dp,
                                right = 4.dp,
                            ),
                        ),
                        cornerRadius = 10.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                typeface = 0,
                            ),
                            align = Text.Align.CENTER,
                            lineCount = 0,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                ),
            ),
            contentsAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.TopRight,
                        size = SizeDp(80.dp, 40.dp),
                        margin = RectDp.EMPTY,
                        padding = RectDp.EMPTY,
                        background = Background(Color.LTGRAY, Uri.EMPTY),
                        border = Border(
                            color = Color.BLACK,
                            width = 1.dp.let { RectDp(it, it, it, it) },
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                typeface = 0,
                            ),
                            align = Text.Align.CENTER,
                            lineCount = 0,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                ),
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.BottomLeft,
                        size = SizeDp(80.dp, 40.dp),
                        margin = RectDp.EMPTY,
                        padding = RectDp.EMPTY,
                        background = Background(Color.LTGRAY, Uri.EMPTY),
                        border = Border(
                            color = Color.BLACK,
                            width = 1.dp.let { RectDp(it, it, it, it) },
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                typeface = 0,
                            ),
                            align = Text.Align.CENTER,
                            lineCount = 0,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                ),
            ),
            action = "https://www.google.com".toUri().let {
                // Building a full Action rather than using Action.EMPTY makes CardItemB give the
                // preview card an onClick. Without it, the clickable branch would never run here.
                Action(
                    uri = it,
                    mimeType = "text/html",
                    rel = "alternate"
                )
            },
            actionEventTracking = EventAnalytics(
                category = "",
                label = "",
            ),
        ),
        atomInterface = object : AtomInterface {
            // Every event is dropped, including the LinkAction from a tap. Clicking in the preview
            // therefore changes nothing and opens nothing.
            override fun event(event: AtomInterface.Event) {}
            // Required by AtomInterface and left empty. Nothing in this file calls it, so the
            // preview needs no measurement handling.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) {}
        },
    )
}
