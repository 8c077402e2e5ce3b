/*
 * Lays out a title with a trailing button in one row inside an AtomContainer styled from the
 * blueprint. A tap on the container and a tap on the button each become an
 * AtomInterface.Event.LinkAction carrying its own action and analytics, and a handler is attached
 * only where that action reports hasAction. After layout the row stores its own width minus the
 * gap in state, and on the next composition that value caps the button's width. PreviewTitleButton
 * connects a sample blueprint to an AtomInterface that does nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@JvmField
internal val titleButtonHeight = 70f

/**
 * The sample sets both a block action and a separate button action, each with its own analytics,
 * and shows the button's icon at the end.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTitleButton() {
    TitleButton(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        TitleButtonBlockViewBlueprint(
            background = Background(Color.GRAY, Uri.EMPTY),
            border = Border(
                color = Color.WHITE,
                width = RectDp(
                    top = 1.dp,
                    left = 1.dp,
                    right = 1.dp,
                    bottom = 1.dp,
                )
            ),
            margin = RectDp(10.dp, 4.dp, 10.dp, 4.dp),
            padding = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            cornerRadius = 10.dp,
            elevation = 10.dp,
            gap = 10.dp,
            titleAppearance = Text(
                font = Font(
                    color = Color.BLUE,
                    size = 20.sp,
                    typeface = 1
                ),
                lineCount = 0,
                align = Text.Align.START
            ),
            buttonAppearance = Button(
                background = Background(Color.YELLOW, Uri.EMPTY),
                border = Border(
                    color = Color.BLACK,
                    width = RectDp(
                        top = 2.dp,
                        left = 2.dp,
                        right = 2.dp,
                        bottom = 2.dp,
                    )
                ),
                margin = RectDp.EMPTY,
                padding = RectDp(4.dp, 4.dp, 4.dp, 4.dp),
                cornerRadius = 10.dp,
                elevation = 10.dp,
                gap = 4.dp,
                text = Text(
                    font = Font(
                        color = Color.RED,
                        size = 16.sp,
                        typeface = 0
                    ),
                    lineCount = 0,
                    align = Text.Align.START
                ),
                textHidden = false,
                iconHidden = false,
                iconPosition = Button.IconPosition.END,
                iconSize = 16.dp,
                align = HorizontalAlignment.Left,
            ),
            titleText = "title",
            buttonText = "button",
            buttonIcon = Uri.parse("https://brand.example/logo.png"),
            action = Action(
                uri = Uri.parse("http://service.example/api/cell_tap"),
                mimeType = "application/json",
                rel = ""
            ),
            eventTrackingForAction = EventAnalytics("event_category_action", "event_label_action"),
            buttonAction = Action(
                uri = Uri.parse("http://service.example/button_tap.html"),
                mimeType = "text/html",
                rel = ""
            ),
            eventTrackingForButtonAction = EventAnalytics(
                "event_category_button_action",
                "event_label_button_action"
            ),
        ), object : AtomInterface {
            // The preview interface drops size reports and events, so taps in the preview have no
            // effect.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) = Unit

            override fun event(event: AtomInterface.Event) = Unit
        }
    )
}

@Composable
internal fun TitleButton(
    modifier: Modifier,
    blueprint: TitleButtonBlockViewBlueprint,
    atomInterface: AtomInterface,
) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = if (blueprint.action.hasAction) {
            {
                // The whole block is tappable and sends the block-level action with its tracking
                // data. The button's own tap is sent separately below.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        blueprint.action,
                        blueprint.eventTrackingForAction,
                    )
                )
            }
        } else {
            // Without a block action the container receives null instead of a handler, so no
            // LinkAction is sent for the block.
            null
        }
    ) {
        val density = LocalDensity.current
        // Holds the button's maximum width, not the title's. It starts at Infinity, so the first
        // composition puts no cap on the button. remember keeps the measured value across
        // recompositions.
        val titleWidthState = remember { mutableStateOf(androidx.compose.ui.unit.Dp.Infinity) }
        // onSizeChanged runs after the row is laid out, so writing the state triggers another
        // composition with the new cap. The callback is remembered per density and blueprint, so
        // it is rebuilt only when the pixel-to-dp conversion or the gap can change. Example: a
        // 600px row at density 2.0 is 300dp, and with a 10dp gap the button is capped at 290dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onSizeChanged(
                    remember(density, blueprint) {
                        // Keeps the button no wider than the row minus the gap
                        { size: IntSize ->
                            titleWidthState.value =
                                with(density) { size.width.toDp() } - blueprint.gap.composeDp
                        }
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f), Row measures the spacer and the button first and gives the title
            // whatever width is left. A long title therefore wraps instead of pushing the button
            // out. Example: a 300dp row, a 10dp gap and a 120dp button leave 170dp for the title.
            AtomText(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                appearance = blueprint.titleAppearance,
                text = blueprint.titleText
            )
            // The spacer and button are dropped only when both the text and the icon are hidden.
            // The title then fills the whole row with no gap.
            if (!blueprint.buttonAppearance.textHidden || !blueprint.buttonAppearance.iconHidden) {
                Spacer(modifier = Modifier.width(blueprint.gap.composeDp))
                // wrapContentWidth lets the button shrink to fit its label and icon. widthIn
                // bounds it by the stored value, so once the row has been measured, the button
                // plus the gap never exceed the row.
                AtomButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .widthIn(max = titleWidthState.value)
                        .wrapContentHeight(),
                    onClick = if (blueprint.buttonAction.hasAction) {
                        {
                            // The button sends its own action and tracking data, which are
                            // separate from the container's.
                            atomInterface.event(
                                AtomInterface.Event.LinkAction(
                                    blueprint.buttonAction,
                                    blueprint.eventTrackingForButtonAction
                                )
                            )
                        }
                    } else {
                        // With no button action the button gets a null handler, even when the
                        // container has one.
                        null
                    },
                    appearance = blueprint.buttonAppearance,
                    label = blueprint.buttonText,
                    iconImageUri = blueprint.buttonIcon
                )
            }
        }
    }
}
