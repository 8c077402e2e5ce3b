/*
 * Lays out an item's image and text in a single column, ordering them by the image position and
 * wrapping each part with its accessories and an optional disclosure indicator. The public layout
 * first builds three nested composable lambdas: the image with inner accessories, the text with
 * outer accessories, and the whole column with contents-level outer accessories. These lambdas go
 * to the private Contents column, which sets the vertical order, and to the row helper, which
 * places the indicator either beside the whole item or beside the text alone. The previews at the
 * end cover both image positions with different indicator settings.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator
import li.yapp.sdk.core.domain.util.Dp as SdkDp

/**
 * Builds the item from the inside out: accessories attach first, then Contents picks the column
 * order, and last the disclosure indicator may wrap everything. An empty accessory list skips its
 * container, so an item with no accessories renders the bare image and text.
 */
@Composable
fun VerticalItemContentLayout(
    modifier: Modifier,
    imagePosition: VerticalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    paddingTop: Dp,
    paddingBottom: Dp,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
) {
    // Image accessories go through InnerAccessoryContainer, matching the Position.Inner type of
    // that list. The text and contents lists are Position.Outer and go through
    // OuterAccessoryContainer.
    val imageWithInnerAccessories: @Composable () -> Unit = {
        if (imageAccessories.isNotEmpty()) {
            InnerAccessoryContainer(
                accessories = imageAccessories,
                content = { imageContent() }
            )
        } else {
            imageContent()
        }
    }

    // This container gets its own full-width, wrap-height modifier rather than the caller's
    // modifier, which is kept for the outermost level.
    val textWithOuterAccessories: @Composable () -> Unit = {
        if (textAccessories.isNotEmpty()) {
            OuterAccessoryContainer(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                accessories = textAccessories
            ) {
                textContent()
            }
        } else {
            textContent()
        }
    }

    // The caller's modifier is applied exactly once. It goes to the contents accessory container
    // when there are contents accessories, and otherwise directly to the Contents column.
    val verticalItemContents: @Composable () -> Unit = {
        val verticalLayout: @Composable (Modifier) -> Unit = { contentsModifier ->
            Contents(
                modifier = contentsModifier,
                imagePosition = imagePosition,
                disclosureIndicatorAppearance = disclosureIndicatorAppearance,
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
                imageContent = imageWithInnerAccessories,
                textContent = textWithOuterAccessories
            )
        }

        if (contentsAccessories.isNotEmpty()) {
            OuterAccessoryContainer(
                modifier = modifier,
                accessories = contentsAccessories
            ) {
                // A bare Modifier keeps the caller's size and padding off the inner column, since
                // the surrounding container has already received them.
                verticalLayout(Modifier)
            }
        } else {
            verticalLayout(modifier)
        }
    }


    // With CONTENTS the indicator sits beside the whole item, accessories included, and uses the
    // helper's 0.dp default paddings. The paddingTop and paddingBottom arguments reach the
    // indicator only in the TEXT_CONTENTS case inside Contents.
    if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS) {
        withDisclosureIndicator(
            content = verticalItemContents,
            appearance = disclosureIndicatorAppearance
        )
    } else {
        verticalItemContents()
    }
}

/**
 * Stacks the image and text in one column. Here only the text part can be wrapped with the
 * disclosure indicator, and only when its position is TEXT_CONTENTS.
 */
@Composable
private fun Contents(
    modifier: Modifier,
    imagePosition: VerticalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    paddingTop: Dp,
    paddingBottom: Dp,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // TOP renders the image and then the text, while BOTTOM renders the text and then the
        // image. Any other position leaves the column empty.
        when (imagePosition) {
            VerticalItemImagePosition.TOP -> {
                imageContent()
                // The indicator receives paddingTop and paddingBottom as its own padding. In the
                // image-on-top TEXT_CONTENTS preview, that is 20.dp above it and 0.dp below.
                if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
                    withDisclosureIndicator(
                        content = textContent,
                        appearance = disclosureIndicatorAppearance,
                        paddingTop = paddingTop,
                        paddingBottom = paddingBottom
                    )
                } else {
                    textContent()
                }
            }

            // Runs the same indicator check as the TOP branch, but places the text before the
            // image.
            VerticalItemImagePosition.BOTTOM -> {
                if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
                    withDisclosureIndicator(
                        content = textContent,
                        appearance = disclosureIndicatorAppearance,
                        paddingTop = paddingTop,
                        paddingBottom = paddingBottom
                    )
                } else {
                    textContent()
                }
                imageContent()
            }

            else -> {}
        }
    }
}

// Places the content in a row with the disclosure indicator at its end.
@SuppressLint("ComposableNaming")
@Composable
private fun withDisclosureIndicator(
    content: @Composable () -> Unit,
    appearance: DisclosureIndicatorAppearance,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp
) {
    // Vertical centering centres the indicator's padded box, so unequal paddings move the
    // indicator off the middle. For example, 20.dp top and 0.dp bottom makes the box 20.dp taller
    // and shifts the indicator 10.dp below the row's centre.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) measures the content after the indicator and gives it only the width that is
        // left. Full-width content therefore cannot push the indicator out of the row's end.
        Box(modifier = Modifier.weight(1f)){
            content()
        }

        DisclosureIndicator(
            modifier = Modifier.padding(top = paddingTop, bottom = paddingBottom),
            appearance = appearance
        )
    }
}

/**
 * Each preview pairs an image position with an indicator setting. The top-image previews pass
 * paddingTop 20.dp and the bottom-image ones pass paddingBottom 20.dp. All accessory lists are
 * empty, so only the ordering and indicator paths are exercised.
 */
@Preview
@Composable
private fun Preview_ImageTop_DisclosureIndicatorNone() {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        paddingTop = 20.dp,
        paddingBottom = 0.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 0.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList(),
    )
}

@Preview
@Composable
private fun Preview_ImageBottom_DisclosureIndicatorNone() {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 0.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList(),
    )
}

/**
 * With the CONTENTS position, the indicator row wraps the whole column, so the 20.dp paddingTop
 * passed here never reaches the indicator.
 */
@Preview
@Composable
private fun Preview_ImageTop_DisclosureIndicatorContents() {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
            SdkDp(30f),
            SdkDp(10f),
        ),
        paddingTop = 20.dp,
        paddingBottom = 0.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 0.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList(),
    )
}

@Preview
@Composable
private fun Preview_ImageBottom_DisclosureIndicatorContents() {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
            SdkDp(30f),
            SdkDp(10f),
        ),
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 0.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList(),
    )
}

/**
 * With the TEXT_CONTENTS position, the indicator sits beside the text only and receives the 20.dp
 * paddingTop as its top padding.
 */
@Preview
@Composable
private fun Preview_ImageTop_DisclosureIndicatorTextContents() {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
            SdkDp(30f),
            SdkDp(10f),
        ),
        paddingTop = 20.dp,
        paddingBottom = 0.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 0.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList(),
    )
}

@Preview
@Composable
private fun Preview_ImageBottom_DisclosureIndicatorTextContents() {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(android.graphics.Color.BLUE),
            SdkDp(30f),
            SdkDp(10f),
        ),
        paddingTop = 0.dp,
        paddingBottom = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(paddingTop = 0.dp, paddingBottom = 0.dp) },
        contentsAccessories = emptyList(),
        imageAccessories = emptyList(),
        textAccessories = emptyList(),
    )
}

/**
 * Provides a placeholder image box that fills the width at a fixed aspect ratio, so the previews
 * show an image area without loading anything.
 */
@Composable
private fun SampleImage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.3333334f)
            .background(Color.Yellow),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "\u753b\u50cf", color = Color.Red)
    }
}

/**
 * Provides a placeholder text block. The previews pass 0.dp for both of its paddings, so only the
 * layout's own padding values affect the indicator.
 */
@Composable
private fun SampleText(paddingTop: Dp, paddingBottom: Dp) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = paddingTop, bottom = paddingBottom)
            .background(Color.White)
    ) {
        Text(text = "\u30c6\u30ad\u30b9\u30c81")
        Text(text = "\u30c6\u30ad\u30b9\u30c82")
        Text(text = "\u30c6\u30ad\u30b9\u30c83")
    }
}
