/*
 * Draws one vertical list item: a styled container whose background, border, margin, padding,
 * corner radius and elevation come from the blueprint, holding a layout that places an image, a
 * text block, three lists of accessories and a disclosure indicator. Taps travel out of the
 * composable only as a LinkAction event sent to the AtomInterface, together with the blueprint's
 * event tracking. The preview builds a full sample blueprint and pairs it with an interface that
 * ignores every call, so it shows the layout but responds to nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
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
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Reads the blueprint and holds no state, so it redraws whenever a new blueprint is passed in. The
 * caller's modifier applies only to the outer container. The inner layout always fills the width
 * and wraps its height, whatever the caller asks for.
 */
@Composable
fun VerticalItemA(
    modifier: Modifier,
    blueprint: VerticalItemAViewBlueprint,
    atomInterface: AtomInterface,
) {
    // Vertical alignment is fixed to Top here, not taken from the blueprint. Changing it moves the
    // content of every vertical item at once.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        // An empty action leaves the container without a click handler
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            {
                // The lambda captures the action that passed the emptiness check, so a click never
                // sends Action.EMPTY. Each click builds a new event, and the interface decides
                // what happens next, such as opening the link or logging analytics.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)
                )
            }
        },
    ) {
        // textViewMargin is used in two ways: its top and bottom values go to the layout as
        // Compose dp, and the full rect also pads the text itself. Check both uses when changing
        // how text spacing behaves. The image margin, by contrast, is handed to AtomImage rather
        // than applied as padding. The three accessory lists pass through unchanged, so their
        // placement is decided by the layout and by each accessory's position.
        VerticalItemContentLayout(
            Modifier.fillMaxWidth().wrapContentHeight(),
            blueprint.imageViewPosition,
            blueprint.disclosureIndicator,
            blueprint.textViewMargin.top.composeDp,
            blueprint.textViewMargin.bottom.composeDp,
            imageContent = { AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin) },
            textContent = { AtomText(Modifier.fillMaxWidth().padding(blueprint.textViewMargin), blueprint.textAppearance, blueprint.text) },
            contentsAccessories = blueprint.contentsAccessories,
            imageAccessories = blueprint.imageAccessories,
            textAccessories = blueprint.textAccessories
        )
    }
}

/**
 * Exercises most branches at once: a 16:9 image placed on top, a tinted disclosure indicator on
 * the text contents, and one accessory in each list at a different position (outer bottom right,
 * inner top right, outer left top). This makes overlaps easy to spot.
 */
@Preview
@Composable
private fun Preview() {
    // The blueprint is built from positional arguments, and many of them share the types RectDp or
    // Dp. If they are reordered to differ from the constructor, the code still compiles but
    // margins, padding and sizes land in the wrong fields. Keep this order in step with
    // VerticalItemAViewBlueprint.
    VerticalItemA(
        modifier = Modifier,
        blueprint = VerticalItemAViewBlueprint(
            Uri.parse("http://images.example/image.jpg"),
            Image(
                Ratio(16f, 9f),
                Image.TrimType.Circumscribed,
                0.dp,
                VerticalAlignment.Center,
                Color.GRAY,
                Image.ErrorContent.NoImage,
            ),
            "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            Text(
                Font(Color.YELLOW, 16.sp, 0),
                4,
                Text.Align.START,
            ),
            RectDp.EMPTY,
            RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            10.dp,
            Background(
                Color.RED,
                Uri.parse("http://images.example/background.jpg")
            ),
            Border(
                Color.BLUE,
                RectDp(4.dp, 4.dp, 4.dp, 4.dp)
            ),
            20.dp,
            RectDp(0.dp, 0.dp, 0.dp, 0.dp),
            VerticalItemImagePosition.TOP,
            RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            DisclosureIndicatorAppearance(
                DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
                Uri.EMPTY,
                DisclosureIndicatorAppearance.IconColor.Tint(Color.BLUE),
                30.dp,
                10.dp,
            ),
            listOf(
                Accessory(
                    AccessoryAppearance(
                        AccessoryAppearance.Position.Outer.BottomRight,
                        SizeDp(80.dp, 40.dp),
                        RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                        RectDp.EMPTY,
                        Background(Color.LTGRAY, Uri.EMPTY),
                        Border(
                            Color.BLACK,
                            RectDp(1.dp, 1.dp, 1.dp, 1.dp),
                        ),
                        4.dp,
                        0.dp,
                        Text(
                            Font(Color.BLACK, 10.sp, 0),
                            0,
                            Text.Align.CENTER,
                        ),
                        VerticalAlignment.Center,
                    ),
                    "アクセサリ",
                ),
            ),
            listOf(
                Accessory(
                    AccessoryAppearance(
                        AccessoryAppearance.Position.Inner.TopRight,
                        SizeDp(100.dp, 60.dp),
                        RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                        RectDp.EMPTY,
                        Background(Color.LTGRAY, Uri.EMPTY),
                        Border(
                            Color.BLACK,
                            RectDp(4.dp, 4.dp, 4.dp, 4.dp),
                        ),
                        10.dp,
                        0.dp,
                        Text(
                            Font(Color.BLACK, 10.sp, 0),
                            0,
                            Text.Align.CENTER,
                        ),
                        VerticalAlignment.Center,
                    ),
                    "アクセサリ",
                ),
            ),
            listOf(
                Accessory(
                    AccessoryAppearance(
                        AccessoryAppearance.Position.Outer.LeftTop,
                        SizeDp(80.dp, 40.dp),
                        RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                        RectDp.EMPTY,
                        Background(Color.LTGRAY, Uri.EMPTY),
                        Border(
                            Color.BLACK,
                            RectDp(1.dp, 1.dp, 1.dp, 1.dp),
                        ),
                        4.dp,
                        0.dp,
                        Text(
                            Font(Color.BLACK, 10.sp, 0),
                            0,
                            Text.Align.CENTER,
                        ),
                        VerticalAlignment.Center,
                    ),
                    "アクセサリ",
                ),
            ),
            Action(
                Uri.parse("https://www.google.com"),
                "text/html",
                "alternate"
            ),
            EventAnalytics("", "")),
        atomInterface = object : AtomInterface {
            // Ignores the LinkAction events that taps would send, so clicking in the preview has
            // no effect even though the sample action is not empty.
            override fun event(event: AtomInterface.Event) {
                // nop
            }

            // Discards measurement reports. VerticalItemA does not call this directly in the code
            // shown here; the stub exists only because the interface requires it.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) {
                // nop
            }
        },
    )
}
