/*
 * Renders a text-only item: a styled container built from a TextItemAViewBlueprint wraps a
 * horizontal content layout. The layout's image slot is left empty, and its text slot shows the
 * blueprint's text with its appearance. Spacing around the text comes from textViewMargin, which
 * feeds both the layout's top and bottom padding and the padding of the text element itself. The
 * disclosure indicator appearance and the contents accessories pass through to the layout
 * unchanged. When the blueprint's action is not empty, taps become a LinkAction event on the
 * AtomInterface.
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
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Like the image item, it keeps no local state and fixes the container's vertical alignment to
 * Top; only the content inside the container differs.
 */
@Composable
internal fun TextItemA(
    modifier: Modifier,
    blueprint: TextItemAViewBlueprint,
    atomInterface: AtomInterface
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
        // An empty action leaves the container without a click handler
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let {
            {
                // The event pairs blueprint.action with blueprint.actionEventTracking. The lambda
                // ignores its parameter and rereads the property, which holds the same value that
                // passed the takeIf check.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = blueprint.action,
                        eventTracking = blueprint.actionEventTracking
                    )
                )
            }
        },
    ) {
            // The image position is fixed to START, yet imageContent is an empty lambda, so the
            // layout gets nothing to draw in that slot. textViewMargin is used twice. Its top and
            // bottom, converted with composeDp, reach the layout as paddingTop and paddingBottom,
            // and the whole rect also pads AtomText. With the preview's margin of top 10 dp and
            // bottom 0 dp, the layout receives 10 and 0, and the text gets 10 dp of top padding
            // and none on its other sides. The 0f and the two trailing empty lists are passed by
            // position, so reordering the layout's parameters would move them into other slots.
            HorizontalItemContentLayout(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                0f,
                imagePosition = HorizontalItemImagePosition.START,
                disclosureIndicatorAppearance = blueprint.disclosureIndicator,
                paddingTop = blueprint.textViewMargin.top.composeDp,
                paddingBottom = blueprint.textViewMargin.bottom.composeDp,
                imageContent = {},
                textContent = {
                    AtomText(
                        Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textViewMargin),
                        blueprint.textAppearance,
                        blueprint.text,
                    )
                },
                contentsAccessories = blueprint.contentsAccessories,
                emptyList(),
                emptyList()
            )
    }
}

/**
 * Sample for the preview: yellow 16 sp text limited to 4 lines and aligned to start. It sits in a
 * red container with a 4 dp blue border, 6 dp padding, 20 dp corners and 10 dp elevation.
 */
@Preview
@Composable
private fun Preview() {
    // The disclosure indicator sits at CONTENTS with a blue tint, a 30 dp icon and a 10 dp content
    // margin. The single accessory uses Outer.BottomRight, unlike the inner position in the image
    // item's preview.
    TextItemA(
        modifier = Modifier,
        blueprint = TextItemAViewBlueprint(
            text = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            textAppearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 16.sp,
                    0
                ),
                lineCount = 4,
                align = Text.Align.START
            ),
            margin = RectDp.EMPTY,
            padding = RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            textViewMargin = RectDp(
                top = 10.dp,
                bottom = 0.dp,
                left = 0.dp,
                right = 0.dp
            ),
            cornerRadius = 20.dp,
            background = Background(
                color = Color.RED,
                imageUri = Uri.parse("http://assets.example/background.jpg")
            ),
            border = Border(
                color = Color.BLUE,
                width = RectDp(4.dp, 4.dp, 4.dp, 4.dp)
            ),
            elevation = 10.dp,
            disclosureIndicator = DisclosureIndicatorAppearance(
                position = DisclosureIndicatorAppearance.Position.CONTENTS,
                iconImageUri = Uri.EMPTY,
                iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.BLUE),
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
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY
                        ),
                        border = Border(Color.BLACK, RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                Color.BLACK,
                                 10.sp,
                                0
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                )
            ),
            action = Action(
                uri = Uri.parse("https://www.google.com"),
                mimeType = "text/html",
                rel = ""
            ),
            actionEventTracking = EventAnalytics("", "")
        ),
        atomInterface = object : AtomInterface {
            // The no-op overrides keep the preview from dispatching taps or measurement reports
            // anywhere.
            override fun event(event: AtomInterface.Event) = Unit
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) = Unit
        }
    )
}
