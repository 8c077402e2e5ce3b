/*
 * Draws a tappable card whose frame and contents are both read from a CardItemAViewBlueprint. The
 * outer AtomContainer takes the frame styling: background, border, margin, corner radius and
 * elevation. Inside it, CardItemTextContainer places the image, overlay, padding and both
 * accessory lists around a single AtomText. Data only flows down from the blueprint. The one thing
 * sent back out is a tap, which becomes an AtomInterface LinkAction event carrying the action and
 * its tracking data. A preview builds a full sample blueprint and passes an AtomInterface that
 * ignores every call.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toUri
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
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.CardItemTextContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Holds no state and remembers nothing, so every value shown comes straight from the blueprint on
 * each composition. The caller's modifier reaches only the outer container. The inner content
 * starts from a fresh Modifier, so size constraints set by the caller shape the frame and not the
 * text block directly.
 */
@Composable
fun CardItemA(
    modifier: Modifier,
    blueprint: CardItemAViewBlueprint,
    atomInterface: AtomInterface,
) {
    // Frame padding is fixed at RectDp.EMPTY, and blueprint.padding goes to the inner container
    // instead. Swapping the two would move the gap from inside the content area to the space
    // between border and content. Vertical alignment is fixed to Top here. The blueprint's
    // textPosition is honoured only by the inner container, so changing it does not move the whole
    // content block. When the action differs from Action.EMPTY, a new click lambda is built on
    // each composition; it captures both the blueprint and atomInterface.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        // An empty action leaves the card without a click handler
        onClick = blueprint.action.takeIf { it != Action.EMPTY }
            ?.let { action -> { atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)) } },
    ) {
        // fillMaxSize first lets the content claim all the space the frame offers.
        // wrapContentSize(Alignment.Center) then measures the child at its own size and centres it
        // in that space, so content smaller than the card sits in the middle rather than the
        // top-left corner. textElements is a slot: the container decides where the text goes, and
        // this lambda decides what is drawn. Here that is one AtomText that spans the full width,
        // takes only the height it needs, and applies textViewMargin through the project's RectDp
        // padding extension.
        CardItemTextContainer(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            imageUri = blueprint.imageUri,
            imageAppearance = blueprint.imageAppearance,
            textPosition = blueprint.textPosition,
            overlayColor = blueprint.overlayColor,
            padding = blueprint.padding,
            textAccessories = blueprint.textAccessories,
            contentsAccessories = blueprint.contentsAccessories,
            textElements = { AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textViewMargin), blueprint.textAppearance, blueprint.text) },
        )
    }
}

/**
 * Exists only for the Android Studio preview and is private, so nothing else in the program can
 * call it. Its values exercise most branches of the layout at once. The image uses the NoImage
 * error content with a grey placeholder, since the sample address will not load. Four accessories
 * sit at the four outer corners: the text accessories at top-left and bottom-right, and the
 * contents accessories at top-right and bottom-left.
 */
@Preview
@Composable
private fun Preview() {
    // The sample action is not Action.EMPTY, so the previewed card gets a click handler; the tap
    // still goes nowhere because the interface below discards it. The overlay uses the same colour
    // at top and bottom, so it shows as a flat tint rather than a gradient. The card text is
    // longer than the accessory labels and is capped at four lines, which makes line limiting
    // visible. Positional arguments such as the third Font value and the RectDp used for margin
    // follow those classes' own parameter order.
    CardItemA(
        modifier = Modifier,
        blueprint = CardItemAViewBlueprint(
            imageUri = Uri.parse("http://cdn.example/image.jpg"),
            imageAppearance = Image(
                width = 0.3f,
                aspectRatio = Ratio(4.0f, 6.0f),
                trimType = Image.TrimType.Circumscribed,
                cornerRadius = 0.dp,
                verticalAlignment = VerticalAlignment.Center,
                errorContent = Image.ErrorContent.NoImage,
                noImageBackgroundColor = Color.GRAY,
            ),
            text = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            textAppearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 16.sp,
                    0
                ),
                lineCount = 4,
                align = Text.Align.START,
            ),
            textViewMargin = RectDp.EMPTY,
            padding = RectDp(top = 6.dp, bottom = 6.dp, left = 6.dp, right = 6.dp),
            textPosition = VerticalAlignment.Top,
            margin = RectDp(10.dp, 0.dp, 0.dp, 0.dp),
            cornerRadius = 20.dp,
            background = Background(
                color = Color.RED,
                imageUri = Uri.parse("http://cdn.example/background.jpg"),
            ),
            border = Border(
                color = Color.BLUE,
                width = RectDp(top = 4.dp, bottom = 4.dp, left = 4.dp, right = 4.dp),
            ),
            elevation = 10.dp,
            overlayColor = OverlayColor(topColor = Color.RED, bottomColor = Color.RED),
            textAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.TopLeft,
                        size = SizeDp(100.dp, 60.dp),
                        margin = RectDp(top = 10.dp, bottom = 10.dp, left = 10.dp, right = 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(4.dp, 4.dp, 4.dp, 4.dp),
                        ),
                        cornerRadius = 10.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                ),
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.BottomRight,
                        size = SizeDp(100.dp, 60.dp),
                        margin = RectDp(top = 10.dp, bottom = 10.dp, left = 10.dp, right = 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(4.dp, 4.dp, 4.dp, 4.dp),
                        ),
                        cornerRadius = 10.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER,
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
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(1.dp, 1.dp, 1.dp, 1.dp),
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER,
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
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(1.dp, 1.dp, 1.dp, 1.dp),
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                ),
            ),
            action = Action("https://www.google.com".toUri(), "text/html", "alternate"),
            actionEventTracking = EventAnalytics("", ""),
        ),
        atomInterface = object : AtomInterface {
            // Ignores every event, including the LinkAction sent on tap, so interactive preview
            // mode opens nothing and records nothing.
            override fun event(event: AtomInterface.Event) {}
            // Drops any measured contents height, margin and padding passed in, so no layout
            // feedback leaves the preview; code that relies on these reports must be tested in the
            // running app.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) {}
        }
    )
}
