/*
 * Lays out one horizontal item as an image slot and a text slot side by side, each of which can be
 * wrapped in accessory containers, followed by an optional disclosure indicator.
 * HorizontalItemContentLayout measures its own outer Row with onSizeChanged and stores a fraction
 * of that width in the imageWidth state. It passes that width to Contents, which gives the image a
 * fixed-width Box at the start or end and lets the text take the rest by weight. Because
 * imageWidth starts at zero, the first frame has no image; the size callback then updates the
 * state and a recomposition adds it. The private sample functions at the bottom run the same
 * layout with placeholder image and text blocks for each image position and several indicator
 * positions.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

/**
 * paddingTop and paddingBottom are used only for the indicator in the TEXT_CONTENTS position. Each
 * empty accessory list makes its content draw bare, with no container.
 */
@Composable
fun HorizontalItemContentLayout(
    modifier: Modifier,
    imageWidthFraction: Float,
    imagePosition: HorizontalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    paddingTop: Dp,
    paddingBottom: Dp,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>
) {
    // Example: a row measured at 1000 px with fraction 0.4 gives 400 px, which toInt truncates,
    // and at density 2.5 that becomes 160.dp. The measured width is the whole outer Row, so it
    // includes the disclosure indicator.
    val density = LocalDensity.current
    // Held as state so that the assignment in the size callback triggers recomposition. The zero
    // start value is what makes Contents skip the image until the first measure.
    var imageWidth by remember { mutableStateOf(0.dp) }
    // The image width is a fraction of the whole row's measured width
    val onImageSizeChanged = remember(density, imageWidthFraction) {
        { size: IntSize ->
            imageWidth = with(density) { (size.width * imageWidthFraction).toInt().toDp() }
        }
    }

    // Image accessories go in an inner container that overlays the image. With no accessories the
    // image is drawn directly, without an extra layer.
    val imageWithAccessories = @Composable {
        if (imageAccessories.isNotEmpty()) {
            InnerAccessoryContainer(accessories = imageAccessories) {
                imageContent()
            }
        } else {
            imageContent()
        }
    }

    // The outer container fills the weighted text Box that Contents places it in, so accessories
    // are positioned against the whole text area and not just the text's own size.
    val textWithAccessories = @Composable {
        if (textAccessories.isNotEmpty()) {
            OuterAccessoryContainer(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                accessories = textAccessories
            ) {
                textContent()
            }
        } else {
            textContent()
        }
    }

    // The size listener sits on the caller's modifier, so the fraction applies to whatever width
    // the caller gives this Row.
    Row(
        modifier = modifier.onSizeChanged(onImageSizeChanged),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content-level accessories wrap the image and the text together. weight(1f) makes the
        // container take only the space left after the disclosure indicator.
        if (contentsAccessories.isNotEmpty()) {
            OuterAccessoryContainer(
                modifier = Modifier.weight(1f).fillMaxWidth().fillMaxHeight(),
                accessories = contentsAccessories
            ) {
                // This inner Row supplies the RowScope that Contents needs for its weight
                // modifier, because the accessory container's content lambda is not a row.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Contents(imageWidth, imagePosition, imageWithAccessories, textWithAccessories)
                }
            }
        } else {
            // Without content-level accessories, Contents runs directly in the outer Row, so its
            // text Box shares weight with the indicator.
            Contents(imageWidth, imagePosition, imageWithAccessories, textWithAccessories)
        }

        // The indicator gets the same vertical padding as the text area so that it lines up with
        // the text. Any position other than TEXT_CONTENTS or CONTENTS, such as NONE in the
        // samples, draws nothing here.
        if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
            DisclosureIndicator(
                modifier = Modifier.padding(top = paddingTop, bottom = paddingBottom),
                appearance = disclosureIndicatorAppearance
            )
        }
        // The CONTENTS indicator is drawn with no padding and is centred vertically against the
        // whole row by the outer Row's alignment.
        if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS) {
            DisclosureIndicator(
                modifier = Modifier,
                appearance = disclosureIndicatorAppearance
            )
        }
    }
}

/**
 * Declared on RowScope so that the text Box can use weight inside whichever Row calls it.
 */
@Composable
private fun RowScope.Contents(
    imageWidth: Dp,
    imagePosition: HorizontalItemImagePosition,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit
) {
    val imagePositionStart = imagePosition == HorizontalItemImagePosition.START
    val imagePositionEnd = imagePosition == HorizontalItemImagePosition.END
    // A zero width means the row has not been measured yet, so the image Box is left out instead
    // of being drawn with zero width.
    if (imagePositionStart && imageWidth > 0.dp) {
        Box(
            modifier = Modifier.width(imageWidth),
            contentAlignment = Alignment.TopStart
        ) { imageContent() }
    }

    // The text always gets the remaining width, and on the first frame before measurement it gets
    // the whole row.
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.TopStart
    ) { textContent() }

    // This mirrors the start case, so the image appears on at most one side.
    if (imagePositionEnd && imageWidth > 0.dp) {
        Box(
            modifier = Modifier.width(imageWidth),
            contentAlignment = Alignment.TopStart
        ) { imageContent() }
    }
}

/**
 * Image at the start, 0.4 of the row width, no indicator. The sample text gets the same paddings
 * as the layout.
 */
@Composable
private fun Preview_ImageStart_DisclosureIndicatorNone() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        imageWidthFraction = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * Same as the start sample but with the image after the text.
 */
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorNone() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        imageWidthFraction = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * Indicator in the CONTENTS position with an empty Uri, a blue tint and two size values passed in
 * as the core Dp type.
 */
@Composable
private fun Preview_ImageStart_DisclosureIndicatorContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        imageWidthFraction = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
            li.yapp.sdk.core.domain.util.Dp(30f),
            li.yapp.sdk.core.domain.util.Dp(10f)
        ),
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * The CONTENTS indicator with the image placed at the end.
 */
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        imageWidthFraction = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
            li.yapp.sdk.core.domain.util.Dp(30f),
            li.yapp.sdk.core.domain.util.Dp(10f)
        ),
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * The TEXT_CONTENTS indicator, which picks up the 0.dp top and 20.dp bottom padding passed in
 * here.
 */
@Composable
private fun Preview_ImageStart_DisclosureIndicatorTextContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        imageWidthFraction = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
            li.yapp.sdk.core.domain.util.Dp(30f),
            li.yapp.sdk.core.domain.util.Dp(10f)
        ),
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * The TEXT_CONTENTS indicator with the image placed at the end.
 */
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorTextContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        imageWidthFraction = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
            li.yapp.sdk.core.domain.util.Dp(30f),
            li.yapp.sdk.core.domain.util.Dp(10f)
        ),
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 20.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList()
    )
}

/**
 * Fills the width of its Box with a 4:3 aspect ratio, so the image height follows the measured
 * imageWidth; a 160.dp width gives a 120.dp height.
 */
@Composable
private fun SampleImage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(Color.Cyan),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "画像", color = Color.Green)
    }
}

/**
 * Padding is applied before background, so the red background stays inside the padding and the
 * padded area shows the row behind it.
 */
@Composable
private fun SampleText(paddingTop: Dp, paddingBottom: Dp) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = paddingTop, bottom = paddingBottom)
            .background(Color.Red)
    ) {
        Text(text = "テキスト1")
        Text(text = "テキスト2")
        Text(text = "テキスト3")
    }
}
