/*
 * Renders one horizontal item atom: a styled container holding an image slot, a text slot and
 * accessory lists, all read from a view blueprint. HorizontalItemA takes the container styling
 * straight from the blueprint: background, border, margin, padding, corner radius and elevation.
 * It places the image and text through HorizontalItemContentLayout, using the blueprint's image
 * position and image width. Taps become LinkAction events sent to the supplied AtomInterface, and
 * are wired only when the blueprint's action is not Action.EMPTY. A private preview builds a fully
 * populated blueprint and an AtomInterface whose methods do nothing, so the layout can be
 * inspected in the IDE.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.net.Uri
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
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Stateless composable: every value comes from the blueprint on each recomposition, and the
 * caller's modifier is applied only to the outer container. Nothing here handles navigation; the
 * only outward effect is the event sent to atomInterface when the container is tapped.
 */
@Composable
fun HorizontalItemA(
    modifier : Modifier,
    blueprint: HorizontalItemAViewBlueprint,
    atomInterface: AtomInterface
) {
    // The container's vertical alignment is fixed to Top and is not read from the blueprint, so
    // blueprint fields cannot change it. The container gets the caller's margin and padding, while
    // the inner layout below gets only the text margin, so spacing has two separate sources.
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
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let {
            {
                // The lambda captures the non-empty action `it` together with
                // blueprint.actionEventTracking. Each tap therefore sends exactly one LinkAction
                // carrying both, and the interface decides what to do with it. Because takeIf runs
                // during composition, a blueprint whose action changes to or from EMPTY adds or
                // removes clickability on the next recomposition.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = it,
                        eventTracking = blueprint.actionEventTracking
                    )
                )
            }
        },
    ) {
            // The text margin is used in two places. Its top and bottom values, converted with
            // composeDp, go to the layout as paddingTop and paddingBottom. The whole RectDp also
            // pads the AtomText through the padding extension. The image margin goes into
            // AtomImage as an argument, not into its modifier. The width fraction comes from
            // imageAppearance.width, for example 0.3f in the preview. The three accessory lists
            // are passed on unchanged.
            HorizontalItemContentLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                imageWidthFraction = blueprint.imageAppearance.width,
                imagePosition = blueprint.imageViewPosition,
                disclosureIndicatorAppearance = blueprint.disclosureIndicator,
                paddingTop = blueprint.textViewMargin.top.composeDp,
                paddingBottom = blueprint.textViewMargin.bottom.composeDp,
                imageContent = { AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin) },
                textContent = { AtomText(Modifier.fillMaxWidth().padding(blueprint.textViewMargin), blueprint.textAppearance, blueprint.text) },
                contentsAccessories = blueprint.contentsAccessories,
                imageAccessories = blueprint.imageAccessories,
                textAccessories = blueprint.textAccessories
            )
    }
}

/**
 * Preview-only entry point; it is private, so nothing else in the program can call it. It builds
 * the blueprint with positional arguments, so the arguments must stay in the order of
 * HorizontalItemAViewBlueprint's constructor. Reordering that constructor could silently swap
 * same-typed RectDp or List arguments here without a compile error.
 */
@Preview
@Composable
private fun Preview() {
    // The values exercise every slot: an image at 0.3f width with a 4:3 ratio and a gray no-image
    // background, a Text built from a yellow 16.sp font, the image placed at START, and a tinted
    // disclosure indicator at CONTENTS position. Three one-element accessory lists use the
    // positions Outer.BottomLeft, Inner.BottomCenter and Outer.RightTop. The Action is not
    // Action.EMPTY, so the preview container is clickable and sends its event to the no-op
    // interface.
    HorizontalItemA(
        modifier = Modifier,
        blueprint = HorizontalItemAViewBlueprint(
            Uri.parse("http://images.example/image.jpg"),
            Image(
                width = 0.3f,
                aspectRatio = Ratio(4f, 3f),
                trimType = Image.TrimType.Circumscribed,
                cornerRadius = 0.dp,
                verticalAlignment = VerticalAlignment.Center,
                errorContent = Image.ErrorContent.NoImage,
                noImageBackgroundColor = Color.Gray.toArgb()
            ),
            "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            Text(
                Font(Color.Yellow.toArgb(), 16.sp, 0),
                4,
                Text.Align.START
            ),
            RectDp.EMPTY,
            RectDp(
                left = 6.dp,
                top = 6.dp,
                right = 6.dp,
                bottom = 6.dp
            ),
            20.dp,
            Background(
                color = Color.Red.toArgb(),
                imageUri = Uri.parse("http://images.example/background.jpg")
            ),
            Border(
                color = Color.Blue.toArgb(),
                width = RectDp(
                    left = 4.dp,
                    top = 4.dp,
                    right = 4.dp,
                    bottom = 4.dp
                )
            ),
            10.dp,
            RectDp(
                left = 0.dp,
                top = 0.dp,
                right = 0.dp,
                bottom = 0.dp
            ),
            HorizontalItemImagePosition.START,
            RectDp(
                left = 10.dp,
                top = 0.dp,
                right = 0.dp,
                bottom = 0.dp
            ),
            DisclosureIndicatorAppearance(
                position = DisclosureIndicatorAppearance.Position.CONTENTS,
                iconImageUri = Uri.EMPTY,
                iconColor = DisclosureIndicatorAppearance.IconColor.Tint(
                    value = Color.Blue.toArgb()
                ),
                iconSize = 30.dp,
                contentMargin = 10.dp
            ),
            listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.BottomLeft,
                        size = SizeDp(
                            80.dp,
                            40.dp
                        ),
                        margin = RectDp(
                            10.dp,
                            10.dp,
                            10.dp,
                            10.dp
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(
                            Color.LightGray.toArgb(),
                            Uri.EMPTY
                        ),
                        border = Border(
                            Color.Black.toArgb(),
                            RectDp(
                                1.dp,
                                1.dp,
                                1.dp,
                                1.dp
                            )
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            Font(Color.Black.toArgb(), 10.sp, 0),
                            0,
                            Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                )
            ),
            listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Inner.BottomCenter,
                        size = SizeDp(
                            80.dp,
                            40.dp
                        ),
                        margin = RectDp(
                            10.dp,
                            10.dp,
                            10.dp,
                            10.dp
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(
                            Color.LightGray.toArgb(),
                            Uri.EMPTY
                        ),
                        border = Border(
                            Color.Black.toArgb(),
                            RectDp(
                                1.dp,
                                1.dp,
                                1.dp,
                                1.dp
                            )
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            Font(Color.Black.toArgb(), 10.sp, 0),
                            0,
                            Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                )
            ),
            listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Outer.RightTop,
                        size = SizeDp(
                            80.dp,
                            40.dp
                        ),
                        margin = RectDp(
                            10.dp,
                            10.dp,
                            10.dp,
                            10.dp
                        ),
                        padding = RectDp.EMPTY,
                        background = Background(
                            Color.LightGray.toArgb(),
                            Uri.EMPTY
                        ),
                        border = Border(
                            Color.Black.toArgb(),
                            RectDp(
                                1.dp,
                                1.dp,
                                1.dp,
                                1.dp
                            )
                        ),
                        cornerRadius = 4.dp,
                        elevation = 0.dp,
                        text = Text(
                            Font(Color.Black.toArgb(), 10.sp, 0),
                            0,
                            Text.Align.CENTER
                        ),
                        textVerticalPosition = VerticalAlignment.Center
                    ),
                    label = "アクセサリ"
                )
            ),
            Action(
                Uri.parse("https://www.google.com"),
                "text/html",
                "alternate"
            ),
            EventAnalytics("", "")
        ),
        atomInterface = object : AtomInterface {
            // Discards every event, so tapping the preview produces no visible result.
            override fun event(event: AtomInterface.Event) = Unit

            // Also a no-op; HorizontalItemA never calls this method in the code shown, but the
            // AtomInterface object must still implement it.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) = Unit
        }
    )
}
