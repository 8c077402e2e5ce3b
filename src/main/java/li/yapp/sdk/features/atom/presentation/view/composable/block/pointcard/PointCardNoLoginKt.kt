/*
 * Renders the not-logged-in form of a point card block as Compose UI. An outer AtomContainer takes
 * its styling from the blueprint and wraps a top-aligned column holding an image, a message and
 * two buttons, in that order. Each child checks its own hidden flag and emits nothing when it is
 * set, so the column closes up around missing parts. Image and button clicks are wired only when
 * their action reports hasAction. They are then sent to AtomInterface.event as a
 * PointCard.OnClickAction that carries the action and the clicked blueprint piece.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.Dp

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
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
import li.yapp.sdk.features.atom.domain.entity.appearance.block.PointCardBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Entry point for the NoLogin item. The caller's modifier goes only to the outer container, and
 * the inner helpers build their own modifiers from Modifier, so none of the caller's modifiers
 * reach the image, text or buttons.
 */
@Composable
internal fun PointCardNoLogin(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.NoLogin,
    atomInterface: AtomInterface,
) {
    // Background, border, margin, padding, corner radius and elevation all come from the
    // blueprint. Vertical alignment is fixed to Top whatever the blueprint says.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
    ) {
        // wrapContentHeight makes the column as tall as its visible children. If all four children
        // are hidden, only the container's own padding and border remain.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.wrapContentHeight(),
        ) {
            // The call order here is the on-screen order from top to bottom. Moving a call moves
            // that element in the card.
            Image(
                image = blueprint.image,
                atomInterface = atomInterface,
            )
            // Passes only the Message part of the blueprint. The helper reads its own hidden flag,
            // margin, appearance and text.
            Text(message = blueprint.message)
            // Both buttons go through the same helper and hide independently. For example, hiding
            // button1 leaves button2 directly under the message.
            Button(
                button = blueprint.button1,
                atomInterface = atomInterface
            )
            Button(
                button = blueprint.button2,
                atomInterface = atomInterface
            )
        }
    }
}

/**
 * Draws the message text with its margin, or nothing at all when the message is hidden.
 */
@Composable
private fun Text(
    message: PointCardBlockViewBlueprint.Item.NoLogin.Message,
) {
    // Returning before the Box means a hidden message also drops its textMargin, so it takes up no
    // space.
    if (message.hidden) {
        return
    }
    // textMargin is applied as padding on a wrapping Box through the project's RectDp padding
    // extension. With the preview's 0/20/0/20 values, the text is inset 20dp on each side.
    Box(
        modifier = Modifier.padding(message.textMargin),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxWidth lets the appearance's alignment, such as CENTER in the preview, act across
        // the whole inset width rather than just around the text.
        AtomText(
            modifier = Modifier.fillMaxWidth(),
            appearance = message.appearance,
            text = message.text,
        )
    }
}

/**
 * Loads and draws the card image. It can optionally be clicked to fire the image's action.
 */
@Composable
private fun Image(
    image: PointCardBlockViewBlueprint.Item.NoLogin.Image,
    atomInterface: AtomInterface,
) {
    // Unlike the message and buttons, the image's hidden flag sits on its appearance, not on the
    // blueprint item itself.
    if (image.appearance.hidden) {
        return
    }
    // Modifier order matters here: the margin padding comes before clickable, so the click area
    // covers only the inset image region, not the margin around it.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(image.appearance.margin)
        .let {
            // When there is no action, the modifier is returned unchanged, so a non-actionable
            // image gets no click handling at all.
            if (image.action.hasAction) {
                it.clickable {
                    // The event carries the image blueprint along with its action, so the receiver
                    // can tell which element was tapped.
                    atomInterface.event(
                        AtomInterface.Event.PointCard.OnClickAction(
                            action = image.action,
                            viewBlueprint = image,
                        )
                    )
                }
            } else {
                it
            }
        }

    // The request loads image.uri with crossfade enabled. FillWidth scales the picture to the full
    // available width and lets its height follow the image's own aspect ratio.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(image.uri)
            .crossfade(true)
            .build(),
        contentDescription = "",
        contentScale = ContentScale.FillWidth,
        modifier = modifier,
    ) {
        // The clip goes on the drawn content rather than on the outer modifier, so the rounded
        // corners follow the image itself. composeDp turns the project's Dp into a Compose dp. A
        // radius of 0, as in the preview, leaves square corners.
        SubcomposeAsyncImageContent(
            modifier = Modifier.clip(RoundedCornerShape(image.appearance.cornerRadius.composeDp)),
        )
    }
}

/**
 * Draws one full-width button from its blueprint, or nothing when it is hidden.
 */
@Composable
private fun Button(
    button: PointCardBlockViewBlueprint.Item.NoLogin.Button,
    atomInterface: AtomInterface
) {
    // A hidden button returns before AtomButton is called, so none of its appearance margin is
    // laid out either.
    if (button.hidden) {
        return
    }
    // The label comes from the blueprint text, and Uri.EMPTY is passed as the icon source, so no
    // icon image is supplied from here.
    AtomButton(
        modifier = Modifier.fillMaxWidth(),
        appearance = button.appearance,
        label = button.text,
        iconImageUri = Uri.EMPTY,
        onClick = if (button.action.hasAction)
            {
                { atomInterface.event(
                        AtomInterface.Event.PointCard.OnClickAction(
                            action = button.action,
                            viewBlueprint = button,
                        )
                    )
                }
            } else {
                // When the action has nothing to do, null is passed in place of a click lambda.
                // Otherwise the lambda sends an OnClickAction carrying this button's blueprint.
                null
            },
    )
}

/**
 * Sample card for the IDE preview: a blue container with a 10dp red border, 10dp margins and 20dp
 * corners, a 16:9 image, a two-line message, and two buttons. The buttons differ in background,
 * border width (2dp against RectDp.EMPTY) and font.
 */
@Preview
@Composable
private fun Preview() {
    PointCardNoLogin(
        modifier = Modifier,
        blueprint = PointCardBlockViewBlueprint.Item.NoLogin(
            background = Background(
                color = Color.BLUE,
                imageUri = Uri.parse("https://assets.example/img/sample.jpg")
            ),
            border = Border(
                color = Color.RED,
                width = RectDp(
                    top = 10.dp,
                    right = 10.dp,
                    bottom = 10.dp,
                    left = 10.dp,
                ),
            ),
            margin = RectDp(
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp,
                left = 10.dp,
            ),
            padding = RectDp(
                top = 10.dp,
                right = 20.dp,
                bottom = 10.dp,
                left = 20.dp,
            ),
            cornerRadius = 20.dp,
            elevation = 20.dp,
            image = PointCardBlockViewBlueprint.Item.NoLogin.Image(
                appearance = PointCardBlockAppearance.NoLogin.Image(
                    margin = RectDp(
                        top = 0.dp,
                        right = 0.dp,
                        bottom = 0.dp,
                        left = 0.dp,
                    ),
                    cornerRadius = 0.dp,
                    elevation = 0.dp,
                    hidden = false,
                    tintColor = Color.GRAY,
                ),
                uri = Uri.parse("https://assets.example/img/sample.jpg"),
                ratio = Ratio(16f, 9f),
                action = Action(
                    uri = Uri.parse("https://www.google.com"),
                    mimeType = "text/html",
                    rel = "alternate"
                ),
                analyticsAttribute = EventAnalytics("","")
            ),
            message = PointCardBlockViewBlueprint.Item.NoLogin.Message(
                appearance = Text(
                    font = Font(
                        color = Color.WHITE,
                        size = 20.sp,
                        typeface = 0,
                    ),
                    lineCount = 0,
                    align = Text.Align.CENTER,
                ),
                text = "ポイントカードは\nログイン後に表示いただけます。",
                textMargin = RectDp(
                    top = 0.dp,
                    right = 20.dp,
                    bottom = 0.dp,
                    left = 20.dp,
                ),
                hidden = false,
            ),
            button1 = PointCardBlockViewBlueprint.Item.NoLogin.Button(
                analyticsAttribute = EventAnalytics("","") ,
                appearance = Button(
                    background = Background(
                        color = Color.BLUE,
                        imageUri = Uri.parse("https://assets.example/img/sample.jpg"),
                    ),
                    border = Border(
                        color = Color.RED,
                        width = RectDp(
                            top = 2.dp,
                            right = 2.dp,
                            bottom = 2.dp,
                            left = 2.dp,
                        ),
                    ),
                    margin = RectDp(
                        top = 10.dp,
                        right = 10.dp,
                        bottom = 10.dp,
                        left = 10.dp,
                    ),
                    padding = RectDp(
                        top = 10.dp,
                        right = 10.dp,
                        bottom = 10.dp,
                        left = 10.dp,
                    ),
                    cornerRadius = 8.dp,
                    iconSize = 8.dp,
                    elevation = 0.dp,
                    text = Text(
                        font = Font(
                            color = Color.WHITE,
                            size = 12.sp,
                            typeface = 0,
                        ),
                        lineCount = 0,
                        align = Text.Align.CENTER,
                    ),
                    gap = 0.dp,
                    textHidden = false,
                    iconHidden = true,
                    iconPosition = Button.IconPosition.START,
                    align = HorizontalAlignment.Left,
                ),
                hidden = false,
                text = "ボタン1",
                action = Action(
                    uri = Uri.parse("https://www.google.com"),
                    mimeType = "text/html",
                    rel = "alternate"
                )
            ),
            button2 = PointCardBlockViewBlueprint.Item.NoLogin.Button(
                analyticsAttribute = EventAnalytics("","") ,
                appearance = Button(
                    background = Background(
                        color = Color.GREEN,
                        imageUri = Uri.parse("https://assets.example/img/sample.jpg"),
                    ),
                    border = Border(
                        color = Color.RED,
                        width = RectDp.EMPTY,
                    ),
                    margin = RectDp(
                        top = 10.dp,
                        right = 10.dp,
                        bottom = 10.dp,
                        left = 10.dp,
                    ),
                    padding = RectDp(
                        top = 10.dp,
                        right = 10.dp,
                        bottom = 10.dp,
                        left = 10.dp,
                    ),
                    cornerRadius = 8.dp,
                    iconSize = 8.dp,
                    elevation = 0.dp,
                    text = Text(
                        font = Font(
                            color = Color.BLACK,
                            size = 16.sp,
                            typeface = Typeface.BOLD,
                        ),
                        lineCount = 0,
                        align = Text.Align.CENTER,
                    ),
                    gap = 0.dp,
                    textHidden = false,
                    iconHidden = true,
                    iconPosition = Button.IconPosition.START,
                    align = HorizontalAlignment.Left,
                ),
                hidden = false,
                text = "ボタン2",
                action = Action(
                    uri = Uri.parse("https://www.google.com"),
                    mimeType = "text/html",
                    rel = "alternate"
                )
            ),
        ),
        // No-op interface for the preview
        atomInterface = object : AtomInterface {
            // Ignores every event, so taps in the preview have no effect.
            override fun event(event: AtomInterface.Event) {}
            // Measurement reports are also dropped. Nothing in the preview reads them.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) {}
        }
    )
}
