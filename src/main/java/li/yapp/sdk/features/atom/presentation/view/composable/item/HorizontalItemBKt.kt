/*
 * Renders a horizontal list item from a single HorizontalItemBViewBlueprint and reports taps back
 * through an AtomInterface. The blueprint's styling fields (background, border, margin, padding,
 * corner radius, elevation) go to an AtomContainer. Its content fields go to a
 * HorizontalItemContentLayout, which gets an image slot, a two-line text column, three accessory
 * lists and a disclosure indicator. Data flows one way, from blueprint fields into composables,
 * and the only outgoing call is AtomInterface.event on a tap. No state is held or remembered
 * between compositions. The private preview builds a fully populated blueprint and pairs it with a
 * do-nothing AtomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import androidx.compose.runtime.Composable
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
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Stateless composable that reads every visual value from the blueprint on each composition. The
 * caller's modifier is applied only to the outer container. The inner slots start from a fresh
 * Modifier, so size or click modifiers passed in never reach the image or texts directly.
 */
@Composable
fun HorizontalItemB(
    modifier: Modifier,
    blueprint: HorizontalItemBViewBlueprint,
    atomInterface: AtomInterface,
) {
    // Vertical alignment is fixed to Top here rather than read from the blueprint. onClick is
    // either null or a lambda: takeIf yields null for the empty action, and the let block is then
    // skipped entirely, so no click handler is built at all.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        // The item is clickable only when its action is not the empty one
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            {
                // The lambda captures the action that passed the emptiness check and pairs it with
                // the blueprint's actionEventTracking. Each tap sends exactly one LinkAction event
                // and does nothing else locally, leaving navigation and tracking to whoever
                // implements AtomInterface.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = action,
                        eventTracking = blueprint.actionEventTracking,
                    )
                )
            }
        },
    ) {
            // The layout receives only the outer vertical edges of the text stack. paddingTop is
            // the top of textView1Margin and paddingBottom is the bottom of textView2Margin, each
            // converted with composeDp. With the preview's values (text1 margin 6dp on all sides,
            // text2 margin all zero) that gives paddingTop 6dp and paddingBottom 0dp.
            // imageWidthFraction comes from imageAppearance.width, 0.3f in the preview. The three
            // accessory lists are passed through unchanged, one list per region: the whole
            // contents, the image and the text.
            HorizontalItemContentLayout(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                imageWidthFraction = blueprint.imageAppearance.width,
                imagePosition = blueprint.imageViewPosition,
                disclosureIndicatorAppearance = blueprint.disclosureIndicator,
                paddingTop = blueprint.textView1Margin.top.composeDp,
                paddingBottom = blueprint.textView2Margin.bottom.composeDp,
                contentsAccessories = blueprint.contentsAccessories,
                imageAccessories = blueprint.imageAccessories,
                textAccessories = blueprint.textAccessories,
                imageContent = {
                    AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin)
                },
                textContent = {
                    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        // Placed first in the Column, so text1 always sits above text2. Its whole
                        // textView1Margin is also applied here as padding through the atom padding
                        // extension. As a result, the top edge of that margin is used both here
                        // and as the layout's paddingTop above.
                        AtomText(Modifier.fillMaxWidth().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
                        // The second text gets its own margin as padding in the same way. The
                        // bottom of this margin is the value handed to the layout as
                        // paddingBottom, so changing textView2Margin affects both places.
                        AtomText(Modifier.fillMaxWidth().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
                    }
                }
            )
    }
}


/**
 * The background is 0xFFFFFFFF, opaque white in ARGB. This keeps the preview's red item background
 * and blue border easy to see against the canvas.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFFL)
@Composable
private fun Preview() {
    // Fills every blueprint field so that each part of the layout appears at once. It uses two
    // texts limited to 1 and 2 lines, a 4:3 image at 0.3 of the width on the start side, a tinted
    // disclosure indicator on the contents, and one accessory in each of the three lists. Those
    // accessories are placed at Outer.BottomLeft, Inner.BottomCenter and Outer.RightTop
    // respectively.
    HorizontalItemB(
        modifier = Modifier,
        blueprint = HorizontalItemBViewBlueprint(
            imageUri = Uri.parse("http://media.example/image.jpg"),
            margin = RectDp.EMPTY,
            padding = RectDp.EMPTY,
            imageAppearance = Image(
                width = 0.3f,
                aspectRatio = Ratio(4f, 3f),
                trimType = Image.TrimType.Circumscribed,
                cornerRadius = 0.dp,
                verticalAlignment = VerticalAlignment.Center,
                errorContent = Image.ErrorContent.NoImage,
                noImageBackgroundColor = Color.GRAY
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
            textView1Margin = RectDp(
                left = 6.dp,
                top = 6.dp,
                right = 6.dp,
                bottom = 6.dp,
            ),
            textView2Margin = RectDp(
                left = 0.dp,
                top = 0.dp,
                right = 0.dp,
                bottom = 0.dp,
            ),
            imageViewPosition = HorizontalItemImagePosition.START,
            imageViewMargin = RectDp(
                left = 10.dp,
                top = 0.dp,
                right = 0.dp,
                bottom = 0.dp,
            ),
            cornerRadius = 20.dp,
            background = Background(
                color = Color.RED,
                imageUri = Uri.parse("http://media.example/background.jpg"),
            ),
            border = Border(
                color = Color.BLUE,
                width = RectDp(
                    left = 4.dp,
                    top = 4.dp,
                    right = 4.dp,
                    bottom = 4.dp
                )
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
                        position = AccessoryAppearance.Position.Outer.BottomLeft,
                        size = SizeDp(width = 80.dp, height = 40.dp),
                        margin = RectDp(left = 10.dp, top = 10.dp, right = 10.dp, bottom = 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY,
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(left = 1.dp, top = 1.dp, right = 1.dp, bottom = 1.dp),
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                typeface = 0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ"
                )
            ),
            imageAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Inner.BottomCenter,
                        size = SizeDp(width = 80.dp, height = 40.dp),
                        margin = RectDp(left = 10.dp, top = 10.dp, right = 10.dp, bottom = 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY,
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(left = 1.dp, top = 1.dp, right = 1.dp, bottom = 1.dp),
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                typeface = 0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ"
                )
            ),
            textAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.RightTop,
                        size = SizeDp(width = 80.dp, height = 40.dp),
                        margin = RectDp(left = 10.dp, top = 10.dp, right = 10.dp, bottom = 10.dp),
                        padding = RectDp.EMPTY,
                        background = Background(
                            color = Color.LTGRAY,
                            imageUri = Uri.EMPTY,
                        ),
                        border = Border(
                            color = Color.BLACK,
                            width = RectDp(left = 1.dp, top = 1.dp, right = 1.dp, bottom = 1.dp),
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.BLACK,
                                size = 10.sp,
                                typeface = 0,
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER,
                        ),
                        textVerticalPosition = VerticalAlignment.Center,
                    ),
                    label = "アクセサリ"
                )
            ),
            action = Action(uri = Uri.parse("https://www.google.com"), mimeType = "text/html", rel = "alternate"),
            actionEventTracking = EventAnalytics("","")
        ),
        atomInterface = object : AtomInterface {
            // Events are discarded, so tapping the item in the preview triggers nothing even when
            // a click handler is built.
            override fun event(event: AtomInterface.Event) = Unit

            // Space measurement reports are accepted and ignored. The preview therefore renders
            // without any receiver for the measured heights, margin or padding.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp,
            ) = Unit
        },
    )
}
