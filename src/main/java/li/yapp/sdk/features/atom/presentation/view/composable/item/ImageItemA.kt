/*
 * Renders an image item: one image, together with any accessories, inside a styled container. The
 * container's background, border, margin, padding, corner radius and elevation all come from an
 * ImageItemAViewBlueprint. The AtomInterface is the only way out of the component. When the
 * blueprint's action is not empty, tapping the container sends it a LinkAction event carrying that
 * action and its tracking data. A preview composable builds a fully populated blueprint and a
 * no-op interface, so the layout can be viewed without a live interface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import android.graphics.Color
import android.net.Uri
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
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Keeps no state of its own and reads everything from the blueprint, so recomposing with a new
 * blueprint redraws the item with nothing local to reset. The container's vertical alignment is
 * fixed to VerticalAlignment.Top rather than taken from the blueprint.
 */
@Composable
internal fun ImageItemA(
    modifier: Modifier,
    blueprint: ImageItemAViewBlueprint,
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
                // The handler ignores the lambda parameter and rereads blueprint.action, which
                // holds the same value that passed the takeIf check. The tracking data goes in the
                // same event as the action, so both reach the AtomInterface together in one call.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = blueprint.action,
                        eventTracking = blueprint.actionEventTracking
                    )
                )
            }
        },
    ) {
            // The image is the accessory container's content: it fills the width and wraps its
            // height, while its aspect ratio and trimming come from imageAppearance inside
            // AtomImage. blueprint.imageAccessories goes to InnerAccessoryContainer unchanged, so
            // an empty list still renders the image.
            InnerAccessoryContainer(
                accessories = blueprint.imageAccessories,
                content = {
                    AtomImage(Modifier.fillMaxWidth().wrapContentHeight(), blueprint.imageUri, blueprint.imageAppearance)
                }
            )
    }
}

/**
 * Sample for the preview: a 16:9 image with Circumscribed trimming, a grey no-image background and
 * NoImage error content. It sits in a red container with a 4 dp blue border, 6 dp padding, 20 dp
 * corners and 10 dp elevation.
 */
@Preview
@Composable
private fun Preview() {
    // The single accessory is placed at Inner.BottomRight, 80 by 40 dp with a 10 dp margin and
    // centred 10 sp black text, which exercises the inner accessory path.
    ImageItemA(
        modifier = Modifier,
        blueprint = ImageItemAViewBlueprint(
            imageUri = Uri.parse("http://assets.example/image.jpg"),
            imageAppearance = Image(
                aspectRatio = Ratio(16f, 9f),
                trimType = Image.TrimType.Circumscribed,
                cornerRadius = 0.dp,
                verticalAlignment = VerticalAlignment.Center,
                noImageBackgroundColor = Color.GRAY,
                errorContent = Image.ErrorContent.NoImage,
            ),
            margin = RectDp.EMPTY,
            padding = RectDp(6.dp, 6.dp, 6.dp, 6.dp),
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
            imageAccessories = listOf(
                Accessory(
                    appearance = AccessoryAppearance(
                        position = AccessoryAppearance.Position.Inner.BottomRight,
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
                rel = "alternate"
            ),
            actionEventTracking = EventAnalytics("", "")
        ),
        atomInterface = object : AtomInterface {
            // Both overrides return Unit, so taps and measurement reports made in the preview go
            // nowhere.
            override fun event(event: AtomInterface.Event) = Unit
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) = Unit
        }
    )
}
