/*
 * Renders a point-card item that pairs a scannable code with up to four lines of text.
 * PointCardQRCode wraps everything in AtomContainer, passing it the blueprint's background,
 * border, margin, padding, corner radius, elevation and an optional click handler. Inside, a Row
 * places QrCodeArea before or after TextArea, depending on the code's position setting. TextArea
 * stacks the first accessory text, the point text, then the second and third accessory texts, and
 * can draw the background image again over its own bounds. Preview builds a complete sample
 * blueprint and pairs it with an AtomInterface whose methods do nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.net.toUri
import coil.compose.AsyncImage
import coil.request.ImageRequest
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.getDp
import li.yapp.sdk.core.domain.util.getSp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.PointCardBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignmentVertical
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * Entry point for a QR-code point-card item: the container supplies decoration and click handling,
 * and the Row inside decides where the code sits relative to the text.
 */
@Composable
internal fun PointCardQRCode(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.QRCode,
    atomInterface: AtomInterface
) {
    // A blueprint action equal to Action.EMPTY becomes a null onClick, so the container gets no
    // click handler; any other action becomes a lambda that AtomContainer receives.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = blueprint.backgroundImagePosition.alignment,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            {
                // A click hands the action and its tracking data to atomInterface as a LinkAction
                // event; navigation and analytics are left to whoever implements that interface.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = action,
                        eventTracking = blueprint.actionEventTracking
                    )
                )
            }
        }
    ) {
        // The Row fills the container's width and height, so contentsVerticalAlignment places the
        // code and text inside the full padded area rather than a shrink-wrapped one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = blueprint.contentsVerticalAlignment.composeAlignmentVertical
        ) {
            // The two position checks are independent equality tests, one before and one after the
            // text. The code is drawn here only for Left and below only for Right, so a position
            // matching neither draws no code area at all.
            if (blueprint.qrCode.appearance.position == PointCardItemAppearance.QRCodeLayout.QRCode.Position.Left) {
                QrCodeArea(qrCode = blueprint.qrCode)
            }
            // TextArea is composed only when at least one of the four text items is visible. If
            // all are hidden, no weighted child exists and Arrangement.Start applies. For example,
            // with position Right and every text hidden, the code ends up at the start edge, not
            // the right.
            if (
                !blueprint.pointText.appearance.hidden ||
                !blueprint.accessoryText1.appearance.hidden ||
                !blueprint.accessoryText2.appearance.hidden ||
                !blueprint.accessoryText3.appearance.hidden
            ) {
                // Because of weight(1f), the text area takes whatever width is left after the
                // unweighted code area has been measured.
                TextArea(
                    modifier = Modifier.weight(1f),
                    code = blueprint,
                )
            }
            if (blueprint.qrCode.appearance.position == PointCardItemAppearance.QRCodeLayout.QRCode.Position.Right) {
                QrCodeArea(qrCode = blueprint.qrCode)
            }
        }
    }
}

/**
 * Draws the code, or nothing at all when its appearance is hidden, so a hidden code also takes no
 * space in the Row.
 */
@Composable
private fun QrCodeArea(qrCode: PointCardBlockViewBlueprint.Item.QRCode.QRCode) {
    if (!qrCode.appearance.hidden) {
        // The code's own margin is applied as padding around it, with left mapped to start and
        // right to end, resolved against the ambient layout direction.
        val margin = qrCode.appearance.margin
        Box(
            modifier = Modifier.padding(
                start = margin.left.composeDp,
                top = margin.top.composeDp,
                end = margin.right.composeDp,
                bottom = margin.bottom.composeDp,
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Only CodeType.QR goes to QRCode; every other type is drawn by Barcode with the same
            // code string, type and size.
            when (qrCode.type) {
                CodeType.QR -> QRCode(text = qrCode.code, size = qrCode.appearance.size)
                else -> Barcode(Modifier, qrCode.code, qrCode.type, qrCode.appearance.size, false)
            }
        }
    }
}

/**
 * Holds the visible texts in a column and, when configured, draws the background image sized to
 * this area instead of the whole card.
 */
@Composable
private fun TextArea(modifier: Modifier, code: PointCardBlockViewBlueprint.Item.QRCode) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The image is drawn here only when a real URI is set and excludeCodeArea is true. An
        // empty URI or a false flag leaves this layer out.
        if (code.background.imageUri != Uri.EMPTY && code.backgroundImagePosition.excludeCodeArea) {
            // The request is built from the composable's current context and fades in once the
            // image loads.
            val model = ImageRequest.Builder(LocalContext.current)
                .data(code.background.imageUri)
                .crossfade(true)
                .build()
            // Only the vertical position comes from configuration; horizontally the image is
            // always centred. The when covers Top, Center and Bottom without an else branch.
            val alignment = when (code.backgroundImagePosition.alignment) {
                VerticalAlignment.Top -> Alignment.TopCenter
                VerticalAlignment.Center -> Alignment.Center
                VerticalAlignment.Bottom -> Alignment.BottomCenter
            }
            // Because of matchParentSize, the image takes the size the Column gives the Box and
            // never makes the text area larger.
            AsyncImage(
                model = model,
                modifier = Modifier.matchParentSize(),
                contentDescription = null, // background
                alignment = alignment
            )
        }

        // The children are stacked top to bottom in a fixed order: accessory text 1, the point
        // text, accessory text 2, then accessory text 3. Hidden items are skipped without leaving
        // a gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val accessoryText1 = code.accessoryText1
            // Wrapping the text in a full-width Box lets the item's own horizontal alignment take
            // effect; without it, the column's centring would decide where the text sits.
            if (!accessoryText1.appearance.hidden) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = accessoryText1.appearance.alignment.composeAlignment
                ) {
                    AccessoryText(item = accessoryText1)
                }
            }

            val pointText = code.pointText
            if (!pointText.appearance.hidden) {
                // ポイント表示は右から左へレイアウトする
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // Inside this provider, start and end resolve against Rtl, so any
                    // start-aligned or start-first layout in PointTextContent begins at the right
                    // edge. The whole blueprint is passed along with the point text.
                    PointTextContent(
                        code = code,
                        pointText = pointText,
                    )
                }
            }

            val accessoryText2 = code.accessoryText2
            // The second accessory text goes below the point text and aligns itself within a
            // full-width Box, the same way as the first.
            if (!accessoryText2.appearance.hidden) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = accessoryText2.appearance.alignment.composeAlignment
                ) {
                    AccessoryText(item = accessoryText2)
                }
            }

            val accessoryText3 = code.accessoryText3
            // The third accessory text is last in the column and follows the same full-width
            // alignment pattern.
            if (!accessoryText3.appearance.hidden) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = accessoryText3.appearance.alignment.composeAlignment
                ) {
                    AccessoryText(item = accessoryText3)
                }
            }
        }
    }
}

/**
 * Design-time sample: a blue background with an image, a small QR code on the right, a large point
 * value with its unit, and three visible accessory texts, each with a different alignment.
 */
@Preview
@Composable
private fun Preview() {
    PointCardQRCode(
        modifier = Modifier,
        blueprint = PointCardBlockViewBlueprint.Item.QRCode(
            background = Background(
                color = Color.Blue.toArgb(),
                imageUri = "https://images.example/assets/img/company/img-about.jpg".toUri(),
            ),
            backgroundImagePosition = PointCardBlockAppearance.Login.BackgroundImagePosition(
                excludeCodeArea = true,
                alignment = VerticalAlignment.Top,
            ),
            border = Border(
                color = Color.Red.toArgb(),
                width = RectDp(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())
            ),
            margin = RectDp(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp()),
            padding = RectDp(10.getDp(), 40.getDp(), 10.getDp(), 40.getDp()),
            cornerRadius = 20.getDp(),
            elevation = 20.getDp(),
            contentsVerticalAlignment = VerticalAlignment.Center,
            pointText = PointCardBlockViewBlueprint.PointText(
                pointText = "120,000",
                pointUnitText = "pt",
                appearance = PointCardItemAppearance.PointText(
                    margin = RectDp(0.getDp(), 0.getDp(), 0.getDp(), 6.getDp()),
                    text = Text(
                        font = Font(
                            color = Color.Black.toArgb(),
                            size = 35.getSp(),
                            typeface = 0
                        ),
                        lineCount = 0,
                        align = Text.Align.START
                    ),
                    unitText = Text(
                        font = Font(
                            color = Color.Black.toArgb(),
                            size = 20.getSp(),
                            typeface = 0
                        ),
                        lineCount = 0,
                        align = Text.Align.START
                    ),
                    alignment = HorizontalAlignment.Center,
                    hidden = false,
                )
            ),
            qrCode = PointCardBlockViewBlueprint.Item.QRCode.QRCode(
                code = "https://app.example",
                type = CodeType.QR,
                appearance = PointCardItemAppearance.QRCodeLayout.QRCode(
                    position = PointCardItemAppearance.QRCodeLayout.QRCode.Position.Right,
                    size = PointCardItemAppearance.Size.Small,
                    margin = RectDp(0.getDp(), 0.getDp(), 0.getDp(), 0.getDp()),
                    hidden = false,
                )
            ),
            accessoryText1 = PointCardBlockViewBlueprint.AccessoryText(
                text = "山田花子さん",
                appearance = PointCardItemAppearance.AccessoryText(
                    background = Background(
                        color = Color.Red.toArgb(),
                        imageUri = Uri.EMPTY,
                    ),
                    border = Border(
                        color = Color.Red.toArgb(),
                        width = RectDp(1.getDp(), 1.getDp(), 1.getDp(), 1.getDp())
                    ),
                    padding = RectDp(0.getDp(), 0.getDp(), 0.getDp(), 6.getDp()),
                    margin = RectDp(0.getDp(), 0.getDp(), 0.getDp(), 0.getDp()),
                    cornerRadius = 4.getDp(),
                    elevation = 0.getDp(),
                    text = Text(
                        font = Font(
                            color = Color.White.toArgb(),
                            size = 14.getSp(),
                            typeface = 0
                        ),
                        align = Text.Align.START,
                        lineCount = 0,
                    ),
                    alignment = HorizontalAlignment.Left,
                    hidden = false,
                )
            ),
            accessoryText2 = PointCardBlockViewBlueprint.AccessoryText(
                text = "テキスト2",
                appearance = PointCardItemAppearance.AccessoryText(
                    background = Background(
                        color = Color.Red.toArgb(),
                        imageUri = Uri.EMPTY,
                    ),
                    border = Border(
                        color = Color.Red.toArgb(),
                        width = RectDp(1.getDp(), 1.getDp(), 1.getDp(), 1.getDp())
                    ),
                    padding = RectDp(0.getDp(), 0.getDp(), 0.getDp(), 6.getDp()),
                    margin = RectDp(0.getDp(), 0.getDp(), 0.getDp(), 0.getDp()),
                    cornerRadius = 4.getDp(),
                    elevation = 0.getDp(),
                    text = Text(
                        font = Font(
                            color = Color.White.toArgb(),
                            size = 11.getSp(),
                            typeface = 0
                        ),
                        align = Text.Align.START,
                        lineCount = 0,
                    ),
                    alignment = HorizontalAlignment.Center,
                    hidden = false,
                )
            ),
            accessoryText3 = PointCardBlockViewBlueprint.AccessoryText(
                text = "現在のポイント",
                appearance = PointCardItemAppearance.AccessoryText(
                    background = Background(
                        color = Color.Red.toArgb(),
                        imageUri = Uri.EMPTY,
                    ),
                    border = Border(
                        color = Color.Red.toArgb(),
                        width = RectDp(1.getDp(), 1.getDp(), 1.getDp(), 1.getDp())
                    ),
                    padding = RectDp(0.getDp(), 0.getDp(), 0.getDp(), 0.getDp()),
                    margin = RectDp(0.getDp(), 0.getDp(), 0.getDp(), 0.getDp()),
                    cornerRadius = 4.getDp(),
                    elevation = 0.getDp(),
                    text = Text(
                        font = Font(
                            color = Color.White.toArgb(),
                            size = 11.getSp(),
                            typeface = 0
                        ),
                        align = Text.Align.START,
                        lineCount = 0,
                    ),
                    alignment = HorizontalAlignment.Right,
                    hidden = false,
                )
            ),
            action = Action(
                uri = "https://www.google.com".toUri(),
                mimeType = "text/html",
                rel = "alternate"
            ),
            actionEventTracking = EventAnalytics("", "")
        ),
        atomInterface = object : AtomInterface {
            // Events are ignored, so tapping the preview card triggers no action.
            override fun event(event: AtomInterface.Event) {
            }

            // Measurement reports are dropped as well; the preview only needs the interface to be
            // implemented.
            override fun reportSpaceMeasurementResult(
                contentsHeight: Dp,
                margin: RectDp,
                padding: RectDp
            ) {
            }
        }
    )
}
