/*
 * Compose helpers that convert between px and dp using the composition's LocalDensity, so they
 * must be called from composables.
 */
package li.yapp.sdk.core.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * px単位で指定されたlengthをdp単位に変換します
 * 変換したいdimenを渡してください
 */
@Composable
fun convertPixelToDp(dimen: Float): Dp =
    with(LocalDensity.current) {
        dimen.toDp()
    }

/**
 * dp単位で指定されたlengthをpx単位に変換します
 * 変換したいdimenを渡してください
 */
@Composable
fun convertDpToPixel(dimen: Dp): Float =
    with(LocalDensity.current) {
        dimen.toPx()
    }
