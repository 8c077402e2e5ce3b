/*
 * Renders a daily step card with a circular progress ring, the animated current step count
 * centered inside it, and a row below showing the daily target. The caller passes progress
 * separately from currentStep and targetStep, and nothing here derives one from the other, so the
 * ring fill and the counter animate independently over the same 3000 ms. Every color is parsed
 * from strings in the Appearance. Only when progress equals exactly 1.0f does the ring switch to
 * the achievement color and the walk icon give way to a check mark with goal text.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.alphaBlending
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.viewmodel.ViewData

/**
 * Callers must keep progress consistent with currentStep and targetStep themselves, because the
 * ring reads only progress while the center number reads only currentStep.
 */
@Composable
fun TargetStepView(
    modifier: Modifier = Modifier,
    currentStep: Int,
    targetStep: Int,
    appearance: HealthData.Appearance,
    progress: Float
) {

    val reachingColor: Color = Color.parse(appearance.graph.reachingColor)
    // The comparison is exact float equality, so a progress of 0.999f still uses the reaching
    // color, and only a value of exactly 1.0f counts as achieved.
    val iconColor: Color =
        if (progress == 1.0f) Color.parse(appearance.graph.achievementColor) else reachingColor

    // The font color also decides at the target row whether the target label pill is drawn at all.
    val fontColor: Color =
        Color.parse(appearance.background.fontColor)


    /** 　グラフやテキストのアニメーション **/
    val graphProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = 3000
        ),
        label = "progress"
    )
    // On first composition the counter starts at currentStep itself. A later change from 1000 to
    // 4000 counts up through intermediate integers for three seconds, while the ring animates in
    // parallel from its own previous value.
    val graphAnimatedProgress by animateIntAsState(
        targetValue = currentStep,
        animationSpec = tween(
            durationMillis = 3000
        ),
        label = "step"
    )


    // The background is applied before the padding, so the 24 dp vertical padding lies inside the
    // rounded colored area.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.parse(appearance.background.color),
                shape = RoundedCornerShape(size = 8.dp)
            )
            .padding(vertical = 24.dp)
    ) {
        val (progressBar, targetRow, stepColumn) = createRefs()

        // The ring has a fixed 240 dp size, is pinned to the top and is centered horizontally. The
        // step column and the target row are both positioned relative to it.
        CircularProgressIndicator(
            progress = graphProgress,
            modifier = Modifier
                .constrainAs(progressBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(240.dp),
            color = iconColor,
            strokeWidth = 20.dp,
            trackColor = Color.parse(appearance.graph.backgroundColor),
            strokeCap = StrokeCap.Round
        )

        // Step texts centered inside the circular progress bar
        Column(
            modifier = Modifier.constrainAs(stepColumn) {
                // Linking all four sides to the ring's edges centers the column over the ring's
                // bounds rather than over the parent.
                top.linkTo(progressBar.top)
                start.linkTo(progressBar.start)
                end.linkTo(progressBar.end)
                bottom.linkTo(progressBar.bottom)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.healthcare_today),
                color = fontColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 21.sp
            )

            // The "%,d" pattern inserts the default locale's grouping separator, so an English
            // locale shows 12345 as 12,345 while the value animates.
            Text(
                text = String.format("%,d", graphAnimatedProgress),
                modifier = Modifier.padding(top = 8.dp),
                color = fontColor,
                fontSize = 48.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.48.sp,
                lineHeight = 43.sp
            )

            Text(
                text = stringResource(R.string.healthcare_steps),
                modifier = Modifier.padding(top = 8.dp),
                color = fontColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 21.sp
            )

            // This block and the one below use complementary exact checks on progress. At rest
            // only one of them is visible, although both may be mid-transition when progress
            // crosses 1.0f.
            AnimatedVisibility(
                visible = progress == 1.0f
            ) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_circle_check),
                        contentDescription = "walk",
                        modifier = Modifier.padding(end = 2.dp),
                        tint = iconColor
                    )
                    Text(
                        text = stringResource(R.string.healthcare_goal),
                        color = fontColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        lineHeight = 21.sp
                    )
                }
            }
            AnimatedVisibility(
                visible = progress != 1.0f
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_walk),
                    contentDescription = "walk",
                    modifier = Modifier.padding(top = 8.dp),
                    tint = iconColor
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .constrainAs(targetRow) {
                    top.linkTo(progressBar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // A fully transparent font color, with alpha 0, drops the target label pill entirely,
            // leaving only the steps-per-day text in the row.
            if (fontColor.alpha > 0.0f) {
                Text(
                    text = stringResource(R.string.healthcare_target_steps),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(
                            color = Color.parse(appearance.graph.reachingColor)
                                .alphaBlending(alpha = 0.3f),
                            shape = RoundedCornerShape(size = 12.dp)
                        )
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                    color = fontColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp
                )
            }

            // The resource string is used as a format pattern with targetStep as its single
            // argument, so it has to contain a matching integer specifier.
            Text(
                text = String.format(stringResource(R.string.healthcare_steps_day), targetStep),
                modifier = Modifier.padding(start = 4.dp),
                color = fontColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                lineHeight = 24.sp
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewTargetStepView() {
    // The preview takes its data from the preview instance, and the non-null assertion on
    // appearance throws if that instance has no appearance.
    val viewData: ViewData = ViewData.getInstanceForPreview()
    TargetStepView(
        currentStep = viewData.currentStep,
        targetStep = viewData.targetStep,
        appearance = viewData.appearance!!,
        progress = viewData.progress
    )
}


@PreviewLightDark
@Composable
private fun PreviewTargetStepViewCompleted() {

    // The current step count far exceeds the target to show the achieved state. The center number
    // is not capped at the target, and progress is passed as exactly 1.0f so the check mark and
    // goal text appear.
    TargetStepView(
        currentStep = 99999,
        targetStep = 3500,
        appearance = HealthData.mock().appearance,
        progress = 1.0f
    )
}
