/*
 * Draws one card item from a CardItemCViewBlueprint: an outer AtomContainer takes the card's
 * background, border, margin, corner radius and elevation. Inside it, a CardItemTextContainer
 * takes the image, overlay, text position, inner padding and the two accessory lists, and its
 * content slot holds three AtomText views. A non-empty action becomes a click handler that
 * forwards a LinkAction event through the AtomInterface. The blueprint is only read and never
 * changed, so recomposing with a new blueprint is the only way to change what is shown. The
 * preview at the end fills every blueprint field with sample values and passes a no-op interface.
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
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.CardItemTextContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Reads every visual value from the blueprint rather than computing one, so layout changes belong
 * in the blueprint or in the two container composables. The caller's modifier goes to the outer
 * container only. Each inner view builds its own modifier from a bare Modifier.
 */
@Composable
internal fun CardItemC(
    modifier: Modifier,
    blueprint: CardItemCViewBlueprint,
    atomInterface: AtomInterface,
) {

    // The outer container always gets zero padding and top alignment, whatever the blueprint
    // holds. The blueprint's padding is passed to CardItemTextContainer instead. Setting it here
    // as well would add the same spacing a second time outside that inner container.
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
        onClick = blueprint.action
            .takeIf { it != Action.EMPTY }
            ?.let { action ->
                {
                    // The lambda captures the action that passed the Action.EMPTY check. It also
                    // captures blueprint.actionEventTracking, which is paired with that action on
                    // each click. It is rebuilt whenever CardItemC recomposes, so it always sends
                    // the current blueprint's values. Nothing is sent when the action is empty,
                    // because onClick is then null.
                    atomInterface.event(
                        AtomInterface.Event.LinkAction(
                            action = action,
                            eventTracking = blueprint.actionEventTracking
                        )
                    )
                }
            }
    ) {

        // Full width with wrapped height lets the card's height follow its image and text content
        // instead of a fixed size. The inner padding and both accessory lists are handed over
        // unchanged. Where each accessory is placed is decided by its own
        // AccessoryAppearance.position.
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
            // Padding is chained after fillMaxWidth, so each text's margin is taken out of the
            // full card width rather than added to it. The text therefore gets the width left
            // after its left and right margins. The margin is a RectDp passed through the local
            // padding extension.
            AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
            // The second text follows the same pattern with its own margin and appearance.
            // Changing the margin of one text does not move the others apart except through the
            // container's own layout.
            AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
            // The three texts are emitted in a fixed order, first to third, so swapping these
            // calls changes their on-screen order.
            AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textView3Margin), blueprint.text3Appearance, blueprint.text3)
        }
    }
}

/**
 * Builds the blueprint with positional arguments only, so the order of values must match the
 * CardItemCViewBlueprint constructor exactly. Reordering that constructor's parameters can still
 * compile wherever the types match, but it silently mixes up the preview's margins and
 * appearances.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The sample action is not Action.EMPTY, so the preview card gets a click handler even though
    // the interface below ignores the event. The three Text lines use line counts 1, 2 and 2.
    CardItemC(
        modifier = Modifier,
        blueprint = CardItemCViewBlueprint(
            Uri.parse("http://cdn.example/image.jpg"),
            Image(
                Ratio(4f, 6f),
                Image.TrimType.Circumscribed,
                0.dp,
                VerticalAlignment.Center,
                Color.GRAY,
                Image.ErrorContent.NoImage,
            ),
            // text
            "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            Text(
                Font(Color.YELLOW, 16.sp, 0),
                1,
                Text.Align.START,
                ),
            "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            Text(
                Font(Color.YELLOW, 14.sp, 0),
                2,
                Text.Align.START,
                ),
            "テキスト3テキスト3テキスト3テキスト3テキスト3テキスト3",
            Text(
                Font(Color.YELLOW, 12.sp, 0),
                2,
                Text.Align.START,
                ),
            RectDp.EMPTY,
            RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            20.dp,
            Background(Color.RED, Uri.parse("http://cdn.example/background.jpg")),
            Border(Color.BLUE, RectDp(4.dp, 4.dp, 4.dp, 4.dp)),
            10.dp,
            VerticalAlignment.Bottom,
            // appearance
            RectDp(10.dp, 0.dp, 0.dp, 0.dp),
            RectDp(10.dp, 10.dp, 0.dp, 0.dp),
            RectDp(10.dp, 10.dp, 0.dp, 0.dp),
            OverlayColor(Color.TRANSPARENT, Color.RED),
            // accessories
            listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.TopLeft,
                        size = SizeDp(100.dp, 60.dp),
                        margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(Color.LTGRAY, Uri.EMPTY),
                        border = Border(Color.BLACK, RectDp(4.dp, 4.dp, 4.dp, 4.dp)),
                        cornerRadius = 10.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(Color.BLACK, 10.sp, 0),
                            lineCount = 0,
                            align = Text.Align.CENTER),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                ),
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.BottomRight,
                        size = SizeDp(100.dp, 60.dp),
                        margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(Color.LTGRAY, Uri.EMPTY),
                        border = Border(Color.BLACK, RectDp(4.dp, 4.dp, 4.dp, 4.dp)),
                        cornerRadius = 10.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(Color.BLACK, 10.sp, 0),
                            lineCount = 0,
                            align = Text.Align.CENTER),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                )
            ),
            listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.TopRight,
                        size = SizeDp(80.dp, 40.dp),
                        margin = RectDp.EMPTY,
                        padding = RectDp.EMPTY,
                        background = Background(Color.LTGRAY, Uri.EMPTY),
                        border = Border(Color.BLACK, RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(Color.BLACK, 10.sp, 0),
                            lineCount = 0,
                            align = Text.Align.CENTER),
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
                        border = Border(Color.BLACK, RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(Color.BLACK, 10.sp, 0),
                            lineCount = 0,
                            align = Text.Align.CENTER),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ",
                ),
            ),
            // others
            Action(
                uri = Uri.parse("https://www.google.com"),
                mimeType = "text/html",
                rel = "alternate"
            ),
            EventAnalytics("", "")),
        atomInterface = object : AtomInterface {
            // Ignores every event, so clicking the card in the preview has no effect beyond
            // building the LinkAction.
            override fun event(event: AtomInterface.Event) {
            }

            // Accepts space-measurement reports and discards them, since the preview has nothing
            // to size against.
            override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
            }

        }
    )
}
