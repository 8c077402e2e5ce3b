/*
 * Renders one horizontal list item: a styled container holding an image beside a column of three
 * text lines, with optional accessories and a disclosure indicator, all driven by a
 * HorizontalItemCViewBlueprint. HorizontalItemC passes the blueprint's container styling to
 * AtomContainer. It turns a non-empty action into a click handler that reports a LinkAction event
 * through AtomInterface. It then hands the image, the text column and the three accessory lists to
 * HorizontalItemContentLayout, which arranges them. The blueprint is only read here, and taps
 * leave the item only through AtomInterface.event. A private preview builds a fully populated
 * blueprint and a do-nothing AtomInterface so the layout can be viewed in the design tool.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.graphics.Typeface
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Keeps no remembered state, so what it draws depends only on its three arguments, and a new
 * blueprint on recomposition redraws from those values. The caller's modifier is applied only to
 * the outer container; the inner children start from fresh Modifier chains, so sizing set by the
 * caller does not leak into the image or text.
 */
@Composable
internal fun HorizontalItemC(
    modifier: Modifier,
    blueprint: HorizontalItemCViewBlueprint,
    atomInterface: AtomInterface
) {
    // Vertical alignment is fixed to Top whatever the blueprint holds, while every other container
    // style is copied from the blueprint field by field. A new styling field added to the
    // blueprint therefore has no effect until it is wired in here. onClick ends up null when the
    // action equals Action.EMPTY, and a lambda otherwise.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        // An empty action means the item is not clickable
        onClick = blueprint.action
            .takeIf { it != Action.EMPTY }
            ?.let {
                {
                    // Runs only when the item is tapped. Here `it` is the non-empty action
                    // captured when the lambda was built, so a changed blueprint yields a new
                    // lambda on recomposition rather than a stale action. The tracking data
                    // travels in the same event as the action, so the receiver gets both from one
                    // call.
                    atomInterface.event(
                        AtomInterface.Event.LinkAction(
                            it,
                            blueprint.actionEventTracking
                        )
                    )
                }
            },
    ) {
        // The image width fraction comes from imageAppearance.width, which is 0.3 in the preview.
        // paddingTop and paddingBottom are converted from the blueprint's own Dp type to Compose
        // units through composeDp; in the preview, paddingTop is 10 dp, taken from
        // textView1Margin.top. The accessory lists are passed through unchanged, each tied to the
        // area it decorates: the whole contents, the image or the text.
        HorizontalItemContentLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            imageWidthFraction = blueprint.imageAppearance.width,
            imagePosition = blueprint.imageViewPosition,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            imageContent = {
                AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin)
            },
            textContent = {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // padding comes after fillMaxWidth, so the blueprint margin insets the text
                    // inside the full column width instead of narrowing the row the Column
                    // measures. For example, the preview's 10 dp top margin puts 10 dp of space
                    // above the first line.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
                    // The second line is styled and spaced independently through its own
                    // appearance and margin; in the preview it is allowed two lines at 14 sp.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
                    // The Column stacks the lines in a fixed order, text1, text2, text3, each on
                    // its own row, so reordering them means reordering these calls.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView3Margin), blueprint.text3Appearance, blueprint.text3)
                }
            },
            paddingTop = blueprint.textView1Margin.top.composeDp,
            paddingBottom = blueprint.textView2Margin.bottom.composeDp,
            contentsAccessories = blueprint.contentsAccessories,
            imageAccessories = blueprint.imageAccessories,
            textAccessories = blueprint.textAccessories
        )
    }
}

/**
 * Private and used only by the preview tooling; nothing else in the app calls it.
 */
@Preview
@Composable
private fun Preview() {
    // Every blueprint field is filled so that each part of the layout shows at once. The image
    // sits at START, and the disclosure indicator sits at CONTENTS with a blue tint. There is one
    // accessory per area, each at a different position: outer bottom-left for the contents, inner
    // bottom-center for the image and outer right-top for the text. The action is non-empty, so
    // the container is clickable here. The analytics category and label are empty strings.
    HorizontalItemC(
        modifier = Modifier,
        blueprint = HorizontalItemCViewBlueprint(
            imageUri = Uri.parse("http://sample.example/image.jpg"),
            imageAppearance = Image(
                width = 0.3f,
                aspectRatio = Ratio(width = 4f, height = 3f),
                trimType = Image.TrimType.Circumscribed,
                cornerRadius = 0.dp,
                verticalAlignment = VerticalAlignment.Center,
                errorContent = Image.ErrorContent.NoImage,
                noImageBackgroundColor = Color.Gray.toArgb(),
            ),
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = Text(
                font = Font(
                    color = Color.Yellow.toArgb(),
                    size = 16.sp,
                    typeface = Typeface.NORMAL
                ),
                lineCount = 1,
                align = Text.Align.START
            ),
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = Text(
                font = Font(
                    color = Color.Yellow.toArgb(),
                    size = 14.sp,
                    typeface = Typeface.NORMAL
                ),
                lineCount = 2,
                align = Text.Align.START
            ),
            text3 = "テキスト3テキスト3テキスト3テキスト3テキスト3テキスト3",
            text3Appearance = Text(
                font = Font(
                    color = Color.Yellow.toArgb(),
                    size = 12.sp,
                    typeface = Typeface.NORMAL
                ),
                lineCount = 2,
                align = Text.Align.START
            ),
            imageViewMargin = RectDp.EMPTY,
            margin = RectDp(
                top = 6.dp,
                bottom = 6.dp,
                left = 6.dp,
                right = 6.dp
            ),
            padding = RectDp(
                top = 0.dp,
                bottom = 0.dp,
                left = 0.dp,
                right = 0.dp
            ),
            imageViewPosition = HorizontalItemImagePosition.START,
            textView1Margin = RectDp(
                top = 10.dp,
                bottom = 0.dp,
                left = 0.dp,
                right = 0.dp
            ),
            textView2Margin = RectDp(
                top = 10.dp,
                bottom = 10.dp,
                left = 0.dp,
                right = 0.dp
            ),
            textView3Margin = RectDp(
                top = 10.dp,
                bottom = 10.dp,
                left = 0.dp,
                right = 0.dp
            ),
            cornerRadius = 20.dp,
            background = Background(
                color = Color.Red.toArgb(),
                imageUri = Uri.parse("http://sample.example/background.jpg")
            ),
            border = Border(
                color = Color.Blue.toArgb(),
                width = RectDp(
                    top = 4.dp,
                    bottom = 4.dp,
                    left = 4.dp,
                    right = 4.dp
                )
            ),
            elevation = 10.dp,
            disclosureIndicator = DisclosureIndicatorAppearance(
                position = DisclosureIndicatorAppearance.Position.CONTENTS,
                iconImageUri = Uri.EMPTY,
                iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.Blue.toArgb()),
                iconSize = 30.dp,
                contentMargin = 10.dp
            ),
            contentsAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.BottomLeft,
                        size = SizeDp(80.dp, 40.dp),
                        margin = RectDp(
                            left = 10.dp,
                            right = 10.dp,
                            top = 10.dp,
                            bottom = 10.dp
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(color = Color.LightGray.toArgb(), imageUri = Uri.EMPTY),
                        border = Border(
                            color = Color.Black.toArgb(),
                            width = RectDp(1.dp, 1.dp, 1.dp, 1.dp)
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.Black.toArgb(),
                                size = 10.sp,
                                typeface = Typeface.NORMAL
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                ),
            ),
            imageAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Inner.BottomCenter,
                        size = SizeDp(80.dp, 40.dp),
                        margin = RectDp(
                            left = 10.dp,
                            right = 10.dp,
                            top = 10.dp,
                            bottom = 10.dp
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(color = Color.LightGray.toArgb(), imageUri = Uri.EMPTY),
                        border = Border(
                            color = Color.Black.toArgb(),
                            width = RectDp(1.dp, 1.dp, 1.dp, 1.dp)
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.Black.toArgb(),
                                size = 10.sp,
                                typeface = Typeface.NORMAL
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                ),
            ),
            textAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.RightTop,
                        size = SizeDp(80.dp, 40.dp),
                        margin = RectDp(
                            left = 10.dp,
                            right = 10.dp,
                            top = 10.dp,
                            bottom = 10.dp
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(color = Color.LightGray.toArgb(), imageUri = Uri.EMPTY),
                        border = Border(
                            color = Color.Black.toArgb(),
                            width = RectDp(1.dp, 1.dp, 1.dp, 1.dp)
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            font = Font(
                                color = Color.Black.toArgb(),
                                size = 10.sp,
                                typeface = Typeface.NORMAL
                            ),
                            lineCount = 0,
                            align = Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                ),
            ),
            action = Action(
                uri = Uri.parse("https://www.google.com"),
                mimeType = "text/html",
                rel = "alternate"
            ),
            actionEventTracking = EventAnalytics(
                category = "",
                label = ""
            ),
        ),
        atomInterface = object : AtomInterface {
            // Does nothing, since the preview has no receiver for the measured contents height,
            // margin and padding.
            override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
            }

            // Discards every event, so a tap in an interactive preview reaches the click lambda
            // but causes no navigation or tracking.
            override fun event(event: AtomInterface.Event) {
            }
        }
    )
}
