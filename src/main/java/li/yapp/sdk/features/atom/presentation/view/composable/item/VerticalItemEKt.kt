/*
 * Renders a card of three stacked texts, taking all styling and content from a
 * VerticalItemEViewBlueprint and sending taps to an AtomInterface. AtomContainer draws the outer
 * box: background, border, margin, padding, corner radius and elevation. Inside it,
 * VerticalItemContentLayout places the text column with image position TOP, an empty image slot
 * and no image accessories. It also places the blueprint's contents and text accessories and its
 * disclosure indicator. A preview builds a sample blueprint and a no-op AtomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Draws one vertical item from its blueprint. The caller's modifier goes only to the outer
 * container, and the inner layout always fills the container's width.
 */
@Composable
internal fun VerticalItemE(
    modifier: Modifier,
    blueprint: VerticalItemEViewBlueprint,
    atomInterface: AtomInterface
) {
    // onClick is null when the blueprint's action equals Action.EMPTY, so such an item gets no
    // click handler. Any other action makes a tap send a LinkAction event that carries that action
    // and the blueprint's actionEventTracking.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let {
            { atomInterface.event(AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking)) }
        },
    ) {
        // The layout's top padding comes from the first text's top margin and its bottom padding
        // from the third text's bottom margin. Those same margins are also applied as padding on
        // the first and third texts. A change to either margin therefore reaches two places.
        VerticalItemContentLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            imagePosition = VerticalItemImagePosition.TOP,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            paddingTop = blueprint.textView1Margin.top.composeDp,
            paddingBottom = blueprint.textView3Margin.bottom.composeDp,
            imageContent = {},
            textContent = {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // Each text takes its own RectDp margin through the padding extension. Because
                    // padding comes after fillMaxWidth, the text fills the width and the margin is
                    // taken from inside it.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
                    // The second text has no effect on the layout's padding. Only its own margin
                    // spaces it from the first and third texts.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView3Margin), blueprint.text3Appearance, blueprint.text3)
                }
            },
            contentsAccessories = blueprint.contentsAccessories,
            imageAccessories = emptyList(),
            textAccessories = blueprint.textAccessories
        )
    }
}

/**
 * Preview with sample values for every blueprint field. All three texts are long enough to test
 * the line-count limits.
 */
@Preview(showBackground = true)
@Composable
@Suppress("MagicNumber", "LongMethod")
private fun Preview() {
    // Style for the first text: 16 sp, at most 4 lines, start-aligned.
    val dummyText = Text(
        font = Font(0xFFFFFF00.toInt(), 16.sp, 0),
        lineCount = 4,
        align = Text.Align.START
    )
    // Style for the second text: 14 sp, at most 2 lines.
    val dummyText1 = Text(
        font = Font(0xFFFFFF00.toInt(), 14.sp, 0),
        lineCount = 2,
        align = Text.Align.START
    )
    // Style for the third text: 12 sp, at most 2 lines.
    val dummyText3 = Text(
        font = Font(0xFFFFFF00.toInt(), 12.sp, 0),
        lineCount = 2,
        align = Text.Align.START
    )
    // Outer margin of 6 dp on each side, while the container padding below is zero on every side.
    val dummyValue = RectDp(6.dp, 6.dp, 6.dp, 6.dp)
    val dummyValue1 = RectDp(0.dp, 0.dp, 0.dp, 0.dp)
    // Margins for the first and third texts: 10 dp on one side and zero on the rest, while the
    // second text uses RectDp.EMPTY.
    val dummyValue2 = RectDp(0.dp, 10.dp, 0.dp, 0.dp)
    val dummyValue3 = RectDp(0.dp, 10.dp, 0.dp, 0.dp)
    val dummyValue4 = 20.dp
    // Background with both a fill colour and an image URI, so the preview shows how the container
    // handles both together.
    val dummyValue5 = Background(0XFFFF0000.toInt(), Uri.parse("http://images.example/background.jpg"))
    val dummyValue6 = Border(Color.Blue.toArgb(), RectDp(4.dp, 4.dp, 4.dp, 4.dp))
    val dummyValue7 = 10.dp
    // Disclosure indicator at position CONTENTS, with no icon image. It uses a blue tint, a 30 dp
    // icon size and a 10 dp content margin.
    val dummyValue8 = DisclosureIndicatorAppearance(
        position = DisclosureIndicatorAppearance.Position.CONTENTS,
        iconImageUri = Uri.EMPTY,
        iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.Blue.toArgb()),
        iconSize = 30.dp,
        contentMargin = 10.dp
    )
    // Contents accessory at the outer bottom-right, 80 by 40 dp, with a 10 dp margin and a 1 dp
    // black border.
    val dummyValue9 = listOf(
        Accessory(
            appearance = AccessoryAppearance(
                position = AccessoryAppearance.Position.Outer.BottomRight,
                size = SizeDp(width = 80.dp, height = 40.dp),
                margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                padding = RectDp.EMPTY,
                background = Background(color = Color.LightGray.toArgb(), imageUri = Uri.EMPTY),
                border = Border(color = Color.Black.toArgb(), width = RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
                cornerRadius = 4.dp,
                elevation = 0.dp,
                text = Text(font = Font(Color.Black.toArgb(), 10.sp, 0), lineCount = 0, align = Text.Align.CENTER),
                textVerticalPosition = VerticalAlignment.Center
            ),
            label = "アクセサリ"
        )
    )
    // Text accessory with the same style as the contents accessory but placed at the outer
    // left-top, so both positions appear in the preview.
    val dummyValue12 = listOf(
        Accessory(
            appearance = AccessoryAppearance(
                position = AccessoryAppearance.Position.Outer.LeftTop,
                size = SizeDp(width = 80.dp, height = 40.dp),
                margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                padding = RectDp.EMPTY,
                background = Background(color = Color.LightGray.toArgb(), imageUri = Uri.EMPTY),
                border = Border(color = Color.Black.toArgb(), width = RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
                cornerRadius = 4.dp,
                elevation = 0.dp,
                text = Text(font = Font(Color.Black.toArgb(), 10.sp, 0), lineCount = 0, align = Text.Align.CENTER),
                textVerticalPosition = VerticalAlignment.Center
            ),
            label = "アクセサリ"
        )
    )
    // Action with a real URI, so unless it equals Action.EMPTY the preview card gets a click
    // handler.
    val dummyValue10: Action = Action(
            uri = Uri.parse("https://www.google.com"),
            mimeType = "text/html",
            rel = "alternate"
    )
    // Analytics with empty values, passed as actionEventTracking.
    val dummyValue11 = EventAnalytics("", "")
    VerticalItemE(
        modifier = Modifier,
        blueprint = VerticalItemEViewBlueprint(
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = dummyText,
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = dummyText1,
            text3 = "テキスト3テキスト3テキスト3テキスト3テキスト3テキスト3",
            text3Appearance = dummyText3,
            margin = dummyValue,
            padding = dummyValue1,
            textView1Margin = dummyValue2,
            textView2Margin = RectDp.EMPTY,
            textView3Margin = dummyValue3,
            cornerRadius = dummyValue4,
            background = dummyValue5,
            border = dummyValue6,
            elevation = dummyValue7,
            disclosureIndicator = dummyValue8,
            contentsAccessories = dummyValue9, textAccessories = dummyValue12, action = dummyValue10, actionEventTracking = dummyValue11
        ),
        atomInterface = object : AtomInterface {
            // A no-op AtomInterface: taps in the preview send an event here, and it discards it.
            override fun event(event: AtomInterface.Event) = Unit
            // Space measurement results are discarded as well.
            override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) = Unit
        }
    )
}
