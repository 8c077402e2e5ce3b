/*
 * Draws a horizontal progress bar from a PointCardLayout.Gauge configuration, with optional min
 * and max text labels above or below it. StatefulGauge checks the gauge's hasAnimation flag: if
 * set, it eases the progress from 0 up to the target before passing it on; if not, it passes the
 * progress through unchanged. StatelessGauge stacks the labels and the bar in a Column and picks
 * where the labels go from textPosition, leaving the bar drawing to StatelessBar. defaultGauge
 * supplies the sample configuration that the previews use.
 */
@file:JvmName("GaugeKt")

package li.yapp.sdk.features.point2.presentation.view.composable

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.getSp
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

@Composable
 fun StatefulGauge(
    modifier: Modifier = Modifier,
    progress: Float, // 0.0 ~ 1.0
    gauge: PointCardLayout.Gauge,
) {
    // アニメーション
    if (gauge.hasAnimation) {
        // The flag starts false so the first frame targets 0f; remember keeps it across
        // recompositions, so it flips to true only once.
        val visible = remember { mutableStateOf(false) }
        // Eases toward whatever the target is. With progress 0.5f, the bar moves from 0 to 0.5
        // over 1000 ms. If progress changes later, the bar animates from its current value rather
        // than restarting at 0.
        val animatedProgress by animateFloatAsState(
            targetValue = if (visible.value) progress else 0f,
            animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
            label = "progress"
        )

        // Keyed on Unit, so it runs once after the first composition. Flipping the flag here
        // switches the target from 0f to progress, which starts the fill; without this step the
        // animated bar would stay empty.
        LaunchedEffect(Unit) {
            visible.value = true
        }

        StatelessGauge(
            modifier = modifier,
            progress = animatedProgress,
            gauge = gauge
        )
    } else {
        StatelessGauge(
            modifier = modifier,
            progress = progress,
            gauge = gauge
        )
    }

}

// ステートレスゲージ
@Composable
fun StatelessGauge(
    modifier: Modifier = Modifier,
    progress: Float, // 0.0 ~ 1.0
    gauge: PointCardLayout.Gauge,
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Labels are drawn only when textPosition is Above or Below; a null textPosition matches
        // neither check, so no labels appear.
        if (gauge.textPosition == TextPosition.Above) {
            MinMaxLabels(modifier = Modifier.fillMaxSize().padding(bottom = 4.dp), gauge = gauge)
        }
        // The gauge stores its colors as ARGB ints, and they are wrapped in Color here.
        StatelessBar(
            modifier = Modifier.fillMaxSize(),
            progress = progress,
            barHeight = gauge.barHeight,
            cornerRadiusPercent = gauge.cornerRadiusPercent,
            spacing = gauge.spacing,
            foregroundColor = Color(gauge.barForegroundColor),
            backgroundColor = Color(gauge.barBackgroundColor)
        )
        if (gauge.textPosition == TextPosition.Below) {
            MinMaxLabels(modifier = Modifier.fillMaxSize().padding(top = 4.dp), gauge = gauge)
        }
    }
}

// 目盛りのテキスト
@androidx.compose.runtime.Composable
private fun MinMaxLabels(
    modifier: Modifier,
    gauge: PointCardLayout.Gauge,
) {
    Box(
        modifier = modifier
    ) {
        // The min label is aligned to the start edge and the max label to the end edge of the same
        // Box, so they sit at opposite ends of the row.
        Text(
            text = gauge.minValue,
            modifier = Modifier.align(Alignment.CenterStart),
            color = Color(gauge.textColor),
            fontSize = gauge.textSize.composeSp,
            fontWeight = gauge.textFontWeight
        )
        Text(
            text = gauge.maxValue,
            modifier = Modifier.align(Alignment.CenterEnd),
            color = Color(gauge.textColor),
            fontSize = gauge.textSize.composeSp,
            fontWeight = gauge.textFontWeight
        )
    }
}

@Preview
@Composable
private fun PreviewStatelessGauge() {
    StatelessGauge(progress = 0.5f, gauge = defaultGauge())
}

@Preview
@Composable
private fun PreviewStatelessGaugeAbove() {
    StatelessGauge(progress = 0.5f, gauge = defaultGauge().copy(textPosition = TextPosition.Above))
}

@Preview
@Composable
private fun PreviewStatelessGaugeBelow() {
    StatelessGauge(progress = 0.5f, gauge = defaultGauge().copy(textPosition = TextPosition.Below))
}

/**
 * Its textPosition is null, so the plain preview shows no labels; the other previews set Above or
 * Below with copy.
 */
internal fun defaultGauge(): PointCardLayout.Gauge {
    return PointCardLayout.Gauge(
        barHeight = 4.dp,
        barForegroundColor = Color(0xFFBA9100).toArgb(),
        barBackgroundColor = Color(0xFFEEEEEE).toArgb(),
        textSize = 12.getSp(),
        textFontWeight = FontWeight.Normal,
        textColor = Color(0xFF333333).toArgb(),
        minValue = "0",
        maxValue = "100",
        textPosition = null, // TextPosition 指定する場合は設定（null の場合は非表示）
        cornerRadiusPercent = 0.5f,
        spacing = 12.dp,
        hasAnimation = true
    )
}
