/*
 * Stateless Compose bar of web-view navigation buttons, laid out as two white groups: back and
 * forward on one side, reload and close on the other. Each button is a 48dp square with its icon
 * centred. Its enabled flag does two things: it decides whether a tap reaches the callback, and it
 * picks the icon tint. The caller owns all state and passes it in through the paired callback and
 * flag parameters, so the bar redraws only when those parameters change.
 */
package li.yapp.sdk.features.webview.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

/**
 * Each onX callback is paired with an isXEnabled flag. When the flag is false, the callback is
 * never invoked from this bar.
 */
@Composable
fun WebViewTabBar(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    isBackEnabled: Boolean,
    onFront: () -> Unit,
    isFrontEnabled: Boolean,
    onClose: () -> Unit,
    isCloseEnabled: Boolean,
    onReload: () -> Unit,
    isReloadEnabled: Boolean
) {
    // Fixed at 56dp tall. SpaceEvenly puts equal gaps before, between and after the two groups, so
    // they sit apart rather than at the edges.
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The white background covers only the buttons in this group, not the whole bar.
        Row(
            modifier = Modifier.background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With clickable disabled, taps are ignored and onBack is not called. The tint shows
            // the same state: dark grey 0xFF333333 when enabled and light grey 0xFFCCCCCC when
            // disabled.
            Box(modifier = Modifier
                .size(48.dp)
                .background(Color.White)
                .clickable(enabled = isBackEnabled, onClick = onBack), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = stringResource(R.string.webview_navigation_back),
                    modifier = Modifier,
                    tint = if (isBackEnabled) Color(0xFF333333) else Color(0xFFCCCCCC)
                )
            }
            Box(modifier = Modifier
                .size(48.dp)
                .background(Color.White)
                .clickable(enabled = isFrontEnabled, onClick = onFront), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = stringResource(R.string.webview_navigation_forward),
                    modifier = Modifier,
                    tint = if (isFrontEnabled) Color(0xFF333333) else Color(0xFFCCCCCC)
                )
            }
        }
        Row(
            modifier = Modifier.background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Reload is placed before close in the second group, so close comes last in the bar.
            Box(modifier = Modifier
                .background(Color.White)
                .size(48.dp)
                .clickable(enabled = isReloadEnabled, onClick = onReload), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_reload),
                    contentDescription = stringResource(R.string.webview_navigation_reload),
                    modifier = Modifier,
                    tint = if (isReloadEnabled) Color(0xFF333333) else Color(0xFFCCCCCC)
                )
            }
            Box(modifier = Modifier
                .size(48.dp)
                .background(Color.White)
                .clickable(enabled = isCloseEnabled, onClick = onClose), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.webview_navigation_close),
                    modifier = Modifier,
                    tint = if (isCloseEnabled) Color(0xFF333333) else Color(0xFFCCCCCC)
                )
            }
        }
    }
}

/**
 * The preview mixes states, with back and close enabled and forward and reload disabled, so both
 * tints show.
 */
@Preview
@Composable
private fun PreviewTabbar() {
    WebViewTabBar(
        modifier = Modifier,
        onBack = {},
        isBackEnabled = true,
        onFront = {},
        isFrontEnabled = false,
        onClose = {},
        isCloseEnabled = true,
        onReload = {},
        isReloadEnabled = false
    )
}
