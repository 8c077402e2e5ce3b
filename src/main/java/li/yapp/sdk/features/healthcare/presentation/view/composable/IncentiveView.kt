/*
 * Renders a health-care incentive card: a rounded, padded column with an optional title, an
 * optional body and an animated action button. Its colors come from the given background
 * appearance and from the incentive's button colors. IncentiveView first asks childViewExisted
 * whether any child would be drawn, and emits nothing when the incentive is null or would be
 * empty. Title and body turn their numeric align codes into text alignment the same way. The
 * previews cover the button on and off, a null incentive and the combinations of empty title and
 * body.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * The composable reads no state of its own, so the card depends only on its arguments, and a click
 * is only reported through onClick.
 */
@Composable
fun IncentiveView(
    modifier: Modifier = Modifier,
    background: HealthData.Appearance.Background,
    incentive: HealthData.Incentive?,
    enableButton: Boolean,
    onClick: () -> Unit = {}
) {

    // The guard keeps an empty 24dp-padded colored box off screen. For example, an empty title, an
    // empty body and enableButton false draw nothing, while the same texts with enableButton true
    // draw a card holding only the button.
    if (incentive != null && childViewExisted(incentive, enableButton)) {
        Column(
            modifier = modifier
                .background(
                    color = Color.parse(background.color),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty title leaves the Text out entirely, so no blank line takes up space.
            if (incentive.title.isNotEmpty()) {
                Text(
                    text = incentive.title,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = Color.parse(background.fontColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = when (incentive.titleAlign) {
                        // Code 1 maps to Center and 2 to End; any other value, such as 0 or an
                        // unexpected number, falls back to Start.
                        1 -> {
                            TextAlign.Center
                        }
                        2 -> {
                            TextAlign.End
                        }
                        else ->
                            TextAlign.Start
                    },
                    lineHeight = 21.sp
                )
            }

            // The body's 4dp top padding applies even when no title is shown above it.
            if (incentive.body.isNotEmpty()) {
                Text(
                    text = incentive.body,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = Color.parse(background.fontColor),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W300,
                    textAlign = when (incentive.bodyAlign) {
                        1 -> {
                            TextAlign.Center
                        }
                        2 -> {
                            TextAlign.End
                        }
                        else -> TextAlign.Start
                    },
                    lineHeight = 20.sp
                )
            }

            // Toggling enableButton animates the button in and out. When the button is the card's
            // only content, turning it off makes childViewExisted false, and the whole card leaves
            // the composition at once without animating.
            AnimatedVisibility(visible = enableButton) {

                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .let {
                            // The 12dp gap separates the button from text above it. With no text,
                            // the button sits directly at the top of the padded area.
                            if (incentive.title.isNotEmpty() || incentive.body.isNotEmpty()) {
                                it.fillMaxWidth()
                                    .padding(top = 12.dp)
                            } else {
                                it.fillMaxWidth()
                            }
                        }
                        .defaultMinSize(minWidth = 48.dp),
                    elevation = null,
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.parse(incentive.button.color),
                        contentColor = Color.parse(incentive.button.labelColor)
                    )
                ) {
                    // The label sets no color, so it takes the button's contentColor, which is the
                    // incentive's labelColor.
                    IncentiveButtonLabel(incentive)
                }
            }
        }
    }
}

/**
 * The button label: the incentive's button text at 14sp, weight 600, centred, 21sp line height.
 */
@Composable
fun IncentiveButtonLabel(incentive: HealthData.Incentive) {
    Text(
        text = incentive.button.label,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        textAlign = TextAlign.Center,
        lineHeight = 21.sp,
    )
}

/**
 * Returns true when at least one of the three children would render. It must match the conditions
 * inside IncentiveView, or the card could be drawn empty or hidden with content.
 */
fun childViewExisted(
    incentive: HealthData.Incentive,
    enableButton: Boolean
) = incentive.title.isNotEmpty() ||
    incentive.body.isNotEmpty() || enableButton

@Preview
@Composable
private fun PreviewIncentiveView() {
    // The previews use mock data; only the arguments passed here vary between them.
    val data = HealthData.mock()
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = true
    )
}

@Preview
@Composable
private fun PreviewIncentiveViewDisableButton() {
    val data = HealthData.mock()
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveDisableView() {
    // A null incentive draws nothing, whatever enableButton is.
    IncentiveView(
        background = HealthData.mock().appearance.background,
        incentive = null,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveContentEmpty() {
    val data = HealthData.mock(body = "")
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveTitleEmpty() {
    val data = HealthData.mock(title = "")
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveContentBodyEmpty() {
    // With both texts empty and no button, childViewExisted is false and nothing appears.
    val data = HealthData.mock(body = "", title = "")
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = false
    )
}

@Preview
@Composable
private fun PreviewIncentiveContentBodyEmptyWithButton() {
    // The same empty texts with the button enabled give a card holding only the button, with no
    // top padding.
    val data = HealthData.mock(body = "", title = "")
    IncentiveView(
        background = data.appearance.background,
        incentive = data.incentive,
        enableButton = true
    )
}
