/*
 * Draws a configurable button from a Button appearance, a label and an icon URI. AtomButton hands
 * the box styling (alignment, background, border, margin, padding, corner radius, elevation,
 * click) to AtomContainer and lays out a Row inside it. That Row holds an optional icon before or
 * after an optional label. Icon makes the image as tall as one line of the label's font by
 * stacking it over an invisible character in a box measured at its minimum intrinsic height. The
 * four previews build the same appearance and differ only in the text and icon flags, the icon
 * side, the gap and the modifier.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeArrangementHorizontal
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight

/**
 * An icon is drawn only when iconHidden is false, iconPosition matches its slot and iconImageUri
 * is not Uri.EMPTY. The label is drawn only when textHidden is false and label is non-empty. The
 * gap spacer appears only when both are drawn. Example: label "ATOM", position START, a non-empty
 * URI and gap 20.dp give icon, 20dp spacer, label. A null onClick is passed straight to
 * AtomContainer.
 */
@Composable
fun AtomButton(
    modifier: Modifier = Modifier,
    appearance: Button,
    label: String,
    iconImageUri: Uri,
    onClick: (() -> Unit)?
) {
    // verticalAlignment is fixed to Top here whatever the appearance holds. Only align comes from
    // the appearance, and it feeds both the container alignment and the Row's arrangement.
    AtomContainer(
        modifier = modifier,
        alignment = appearance.align.composeAlignment,
        background = appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = appearance.border,
        margin = appearance.margin,
        padding = appearance.padding,
        cornerRadius = appearance.cornerRadius,
        elevation = appearance.elevation,
        onClick = onClick
    ) {
        // The test walks every element of the caller's modifier chain and compares the runtime
        // class's simple name with the literal "LayoutWeightElement". Only an element whose class
        // has exactly that name switches the Row to wrapContentWidth. With fillMaxWidth, the
        // arrangement taken from appearance.align has the whole width to place the content in.
        Row(
            // a weighted button wraps its content, otherwise it fills the width
            modifier =
                if (modifier.any { it.javaClass.simpleName == "LayoutWeightElement" }) {
                    Modifier.wrapContentWidth()
                } else {
                    Modifier.fillMaxWidth()
                },
            horizontalArrangement = appearance.align.composeArrangementHorizontal,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // icon start
            if (!appearance.iconHidden && appearance.iconPosition == Button.IconPosition.START && iconImageUri != Uri.EMPTY) {
                // The label's font is passed, not the icon size, so the icon's height follows the
                // text line height.
                Icon(uri = iconImageUri, font = appearance.text.font)
                if (!appearance.textHidden && label.isNotEmpty()) {
                    // This check repeats the label condition, so an icon-only button gets no
                    // trailing gap.
                    Spacer(modifier = Modifier.width(appearance.gap.composeDp))
                }
            }
            // text
            if (!appearance.textHidden && label.isNotEmpty()) {
                // Modifier.weight(1f), available through the Row scope, gives the label the row
                // width the icons leave over.
                AtomText(
                    Modifier.weight(1f),
                    appearance.text,
                    label,
                )
            }
            // icon end
            if (!appearance.iconHidden && appearance.iconPosition == Button.IconPosition.END && iconImageUri != Uri.EMPTY) {
                // This mirrors the START branch: the spacer goes before the icon so the gap always
                // sits between label and icon.
                if (!appearance.textHidden && label.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(appearance.gap.composeDp))
                }
                Icon(uri = iconImageUri, font = appearance.text.font)
            }
        }
    }
}

/**
 * height(IntrinsicSize.Min) sizes the Box to its children's minimum intrinsic height. The
 * zero-width text below supplies one line at font.size with the same style and weight. AsyncImage
 * then fills that height with fillMaxHeight. Example: with a 20.sp font the image is one 20sp line
 * tall.
 */
@Composable
private fun Icon(
    modifier: Modifier = Modifier,
    font: Font,
    uri: Uri
) {
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
    ) {
        // an invisible character gives the box the height of one text line
        val lineHeight = font.size.composeSp
        // The style and weight are copied from the font because they can change the line height
        // that the image matches.
        androidx.compose.material3.Text(
            text = "\u200B",
            fontSize = lineHeight,
            fontStyle = font.fontStyle,
            fontWeight = font.fontWeight,
        )
        // contentDescription is null, so the image gives accessibility services no label.
        coil.compose.AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            placeholder =
                if (LocalInspectionMode.current && uri != Uri.EMPTY) {
                    painterResource(R.drawable.ic_camera)
                } else {
                    null
                }
        )
    }
}

/**
 * Text-only case: iconHidden is true, so only the label "ATOM" is drawn. Uri.EMPTY serves here
 * both as the background image URI and as the icon URI.
 */
@Preview
@Composable
private fun PreviewTextOnly() {
    val iconImageUri: Uri = Uri.EMPTY
    val button = Button(
        background = Background(
            color = Color.Blue.toArgb(),
            imageUri = iconImageUri
        ),
        border = Border(
            color = Color.Red.toArgb(),
            width = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp,
            )
        ),
        margin = RectDp(
            left = 10.dp,
            top = 10.dp,
            right = 10.dp,
            bottom = 10.dp,
        ),
        padding = RectDp(
            left = 10.dp,
            top = 10.dp,
            right = 10.dp,
            bottom = 10.dp,
        ),
        iconSize = 20.dp,
        cornerRadius = 20.dp,
        elevation = 0.dp,
        gap = 0.dp,
        text = Text(
            font = Font(
                Color.White.toArgb(),
                20.sp,
                1
            ),
            lineCount = 0,
            align = Text.Align.CENTER
        ),
        textHidden = false,
        iconHidden = true,
        iconPosition = Button.IconPosition.START,
        align = HorizontalAlignment.Left
    )
    // The default Modifier has no weight element, so the Row fills the width and align Left puts
    // the label at the start.
    AtomButton(label = "ATOM", appearance = button, iconImageUri = iconImageUri, onClick = null)
}

/**
 * Icon at START with gap 20.dp gives icon, 20dp spacer, label. Only the icon gets a real URI; the
 * background still uses Uri.EMPTY.
 */
@Preview
@Composable
private fun PreviewWithLeftIcon() {
    val iconImageUri: Uri = Uri.EMPTY
    val button = Button(
        background = Background(
            color = Color.Blue.toArgb(),
            imageUri = iconImageUri
        ),
        border = Border(
            color = Color.Red.toArgb(),
            width = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp,
            )
        ),
        margin = RectDp(
            left = 10.dp,
            top = 10.dp,
            right = 10.dp,
            bottom = 10.dp,
        ),
        padding = RectDp(
            left = 10.dp,
            top = 10.dp,
            right = 10.dp,
            bottom = 10.dp,
        ),
        iconSize = 20.dp,
        cornerRadius = 20.dp,
        elevation = 0.dp,
        gap = 20.dp,
        text = Text(
            font = Font(
                Color.White.toArgb(),
                20.sp,
                1
            ),
            lineCount = 0,
            align = Text.Align.CENTER
        ),
        textHidden = false,
        iconHidden = false,
        iconPosition = Button.IconPosition.START,
        align = HorizontalAlignment.Left
    )
    val iconImageUri2 = Uri.parse("https://cdn.example/icon/example.png")
    // In preview the non-empty URI lets Icon draw its camera placeholder.
    AtomButton(label = "ATOM", appearance = button, iconImageUri = iconImageUri2, onClick = null)
}

/**
 * Icon at END gives label, 20dp spacer, icon.
 */
@Preview
@Composable
private fun PreviewWithRightIcon() {
    val iconImageUri: Uri = Uri.EMPTY
    val button = Button(
        background = Background(
            color = Color.Blue.toArgb(),
            imageUri = iconImageUri
        ),
        border = Border(
            color = Color.Red.toArgb(),
            width = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp,
            )
        ),
        margin = RectDp(
            left = 10.dp,
            top = 10.dp,
            right = 10.dp,
            bottom = 10.dp,
        ),
        padding = RectDp(
            left = 10.dp,
            top = 10.dp,
            right = 10.dp,
            bottom = 10.dp,
        ),
        iconSize = 20.dp,
        cornerRadius = 20.dp,
        elevation = 0.dp,
        gap = 20.dp,
        text = Text(
            font = Font(
                Color.White.toArgb(),
                20.sp,
                1
            ),
            lineCount = 0,
            align = Text.Align.CENTER
        ),
        textHidden = false,
        iconHidden = false,
        iconPosition = Button.IconPosition.END,
        align = HorizontalAlignment.Left
    )
    val iconImageUri2 = Uri.parse("https://cdn.example/icon/example.png")
    AtomButton(label = "ATOM", appearance = button, iconImageUri = iconImageUri2, onClick = null)
}

/**
 * Icon-only case: textHidden is true and the label is empty, so neither the label nor the spacer
 * is drawn, and gap 0.dp plays no part.
 */
@Preview
@Composable
private fun PreviewIconOnly() {
    val iconImageUri: Uri = Uri.EMPTY
    val button = Button(
        background = Background(
            color = Color.Blue.toArgb(),
            imageUri = iconImageUri
        ),
        border = Border(
            color = Color.Red.toArgb(),
            width = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp,
            )
        ),
        margin = RectDp(
            left = 10.dp,
            top = 10.dp,
            right = 10.dp,
            bottom = 10.dp,
        ),
        padding = RectDp(
            left = 10.dp,
            top = 10.dp,
            right = 10.dp,
            bottom = 10.dp,
        ),
        iconSize = 20.dp,
        cornerRadius = 20.dp,
        elevation = 0.dp,
        gap = 0.dp,
        text = Text(
            font = Font(
                Color.White.toArgb(),
                20.sp,
                1
            ),
            lineCount = 0,
            align = Text.Align.CENTER
        ),
        textHidden = true,
        iconHidden = false,
        iconPosition = Button.IconPosition.START,
        align = HorizontalAlignment.Left
    )
    val iconImageUri2 = Uri.parse("https://cdn.example/icon/example.png")
    // The explicit fillMaxWidth holds no weight element, so the Row still takes fillMaxWidth and
    // the icon sits at the left edge.
    AtomButton(modifier = Modifier.fillMaxWidth(), label = "", appearance = button, iconImageUri = iconImageUri2, onClick = null)
}
