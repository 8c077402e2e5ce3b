/*
 * Renders one vertical list item from a VerticalItemCViewBlueprint: an outer AtomContainer
 * supplies background, border, margin, padding, corner radius, elevation and an optional click
 * handler, and inside it VerticalItemContentLayout arranges an image slot, a column of three
 * texts, a disclosure indicator and three groups of accessories. Every visual value is read
 * straight from the blueprint, so the composable holds no state of its own and recomposes whenever
 * a new blueprint arrives. User taps travel back out only through AtomInterface.event as a
 * LinkAction. A private preview builds a sample blueprint and a no-op AtomInterface to show the
 * layout in the IDE.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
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
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Stateless entry point: the caller owns the modifier and the blueprint, and atomInterface is the
 * only channel out of this item, used just for the click event. The blueprint's fields map
 * one-to-one onto container and content parameters, so adding a field to the blueprint does
 * nothing visible until it is wired into one of the two calls below.
 */
@Composable
fun VerticalItemC(
    modifier: Modifier,
    blueprint: VerticalItemCViewBlueprint,
    atomInterface: AtomInterface,
) {
    // Vertical alignment is fixed to Top here rather than taken from the blueprint. The click
    // lambda, when one exists, captures the blueprint's action together with actionEventTracking,
    // so the event sent on tap carries both the destination and the analytics data of the
    // blueprint that was composed last.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        // An empty action makes the container non-clickable
        onClick = (blueprint.action.takeIf { it != Action.EMPTY })?.let { action ->
            { atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)) }
        },
    ) {
        // The top margin of the first text and the bottom margin of the third text are passed to
        // the layout as paddingTop and paddingBottom, using their composeDp value, while the same
        // margins are also applied as padding on those text rows below. Changing one of the two
        // uses without the other changes how the spacing is split between the layout and the text
        // column. Image, text and accessory content are handed over as separate slots, and the
        // layout decides where each goes based on imagePosition.
        VerticalItemContentLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            imagePosition = blueprint.imageViewPosition,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            paddingTop = blueprint.textView1Margin.top.composeDp,
            paddingBottom = blueprint.textView3Margin.bottom.composeDp,
            imageContent = { AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin) },
            textContent = {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // The three text rows are stacked in a fixed order inside the Column. Each row
                    // fills the width and turns its own RectDp margin into padding through the
                    // imported padding extension, so each row's spacing is set separately from the
                    // others and from the image margin.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
                    // Second text row. It uses its own appearance and margin, and it has no effect
                    // on the paddingTop or paddingBottom passed to the layout.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
                    // Third text row. Its bottom margin is also passed as paddingBottom above, so
                    // editing textView3Margin changes both this row and the layout.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView3Margin), blueprint.text3Appearance, blueprint.text3)
                }
            },
            contentsAccessories = blueprint.contentsAccessories,
            imageAccessories = blueprint.imageAccessories,
            textAccessories = blueprint.textAccessories
        )
    }
}

/**
 * IDE-only preview. The blueprint is built with positional arguments, so their order must follow
 * the constructor's parameter order exactly. Several neighbouring parameters share a type, such as
 * the RectDp margins, Text appearances and Accessory lists, so moving them in the constructor
 * would still compile but would quietly swap values here.
 */
@Composable
@Preview
private fun Preview() {
    // A plain Modifier with no size constraints, so the preview sizes itself from its content.
    val modifier = Modifier
    // The sample blueprint gives each of the three accessory lists one entry with a different
    // position, covering outer and inner placements in a single render. It also passes a non-empty
    // Action, so the preview exercises the clickable branch of the container.
    VerticalItemC(
        modifier = modifier,
        VerticalItemCViewBlueprint(
            Uri.parse("http://assets.example/image.jpg"),
            Image(
                Ratio(16.0f, 9.0f),
                Image.TrimType.Circumscribed,
                0.dp,
                VerticalAlignment.Center,
                Color.GRAY,
                Image.ErrorContent.NoImage,
            ),
            "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            Text(
                Font(
                    Color.YELLOW,
                    16.sp,
                    0
                ), 4, Text.Align.START
            ),
            "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            Text(
                Font(
                    Color.YELLOW,
                    14.sp,
                    0
                ), 2, Text.Align.START
            ),
            "テキスト3テキスト3テキスト3テキスト3テキスト3テキスト3",
            Text(
                Font(
                    Color.YELLOW,
                    12.sp,
                    0
                ), 2, Text.Align.START
            ),
            RectDp.EMPTY,
            RectDp(
                6.dp,
                6.dp,
                6.dp,
                6.dp
            ),
            20.dp,
            Background(
                Color.RED,
                Uri.parse("http://assets.example/background.jpg")
            ),
            Border(
                Color.BLUE,
                RectDp(
                    4.dp,
                    4.dp,
                    4.dp,
                    4.dp
                )
            ),
            10.dp,
            RectDp(
                0.dp,
                0.dp,
                0.dp,
                0.dp
            ),
            VerticalItemImagePosition.TOP,
            RectDp(
                0.dp,
                10.dp,
                0.dp,
                0.dp
            ),
            RectDp(
                0.dp,
                10.dp,
                0.dp,
                0.dp
            ),
            RectDp(
                0.dp,
                10.dp,
                0.dp,
                0.dp
            ),
            DisclosureIndicatorAppearance(
                DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
                Uri.EMPTY,
                DisclosureIndicatorAppearance.IconColor.Tint(Color.BLUE),
                30.dp,
                10.dp
            ),
            listOf(
                Accessory(
                    AccessoryAppearance(
                        AccessoryAppearance.Position.Outer.BottomRight,
                        SizeDp(80.dp, 40.dp),
                        RectDp(
                            10.dp,
                            10.dp,
                            10.dp,
                            10.dp
                        ),
                        RectDp.EMPTY,
                        Background(
                            Color.LTGRAY,
                            Uri.EMPTY
                        ),
                        Border(
                            Color.BLACK,
                            RectDp(
                                1.dp,
                                1.dp,
                                1.dp,
                                1.dp
                            )
                        ),
                        4.dp,
                        0.dp,
                        Text(
                            Font(
                                Color.BLACK,
                                10.sp,
                                0
                            ), 0, Text.Align.CENTER
                        ),
                        VerticalAlignment.Center
                    ),
                    "アクセサリ"
                )
            ),
            listOf(
                Accessory(
                    AccessoryAppearance(
                        AccessoryAppearance.Position.Inner.TopRight,
                        SizeDp(100.dp, 60.dp),
                        RectDp(
                            10.dp,
                            10.dp,
                            10.dp,
                            10.dp
                        ),
                        RectDp.EMPTY,
                        Background(
                            Color.LTGRAY,
                            Uri.EMPTY
                        ),
                        Border(
                            Color.BLACK,
                            RectDp(
                                4.dp,
                                4.dp,
                                4.dp,
                                4.dp
                            )
                        ),
                        10.dp,
                        0.dp,
                        Text(
                            Font(
                                Color.BLACK,
                                10.sp,
                                0
                            ), 0, Text.Align.CENTER
                        ),
                        VerticalAlignment.Center
                    ),
                    "アクセサリ"
                )
            ),
            listOf(
                Accessory(
                    AccessoryAppearance(
                        AccessoryAppearance.Position.Outer.LeftTop,
                        SizeDp(80.dp, 40.dp),
                        RectDp(
                            10.dp,
                            10.dp,
                            10.dp,
                            10.dp
                        ),
                        RectDp.EMPTY,
                        Background(
                            Color.LTGRAY,
                            Uri.EMPTY
                        ),
                        Border(
                            Color.BLACK,
                            RectDp(
                                1.dp,
                                1.dp,
                                1.dp,
                                1.dp
                            )
                        ),
                        4.dp,
                        0.dp,
                        Text(
                            Font(
                                Color.BLACK,
                                10.sp,
                                0
                            ), 0, Text.Align.CENTER
                        ),
                        VerticalAlignment.Center
                    ),
                    "アクセサリ"
                )
            ),
            Action(
                Uri.parse("https://www.google.com"),
                "text/html",
                "alternate",
            ),
            EventAnalytics("", "")),
        atomInterface = object : AtomInterface {
            // Swallows every event, so tapping the clickable preview has no effect and nothing
            // needs a real view model.
            override fun event(event: AtomInterface.Event) = Unit
            // Also a no-op. VerticalItemC never calls this method, so the implementation exists
            // only to satisfy the interface.
            override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) = Unit
        },
    )
}
