/*
 * Holds the four colors PeriodSegmentedButtons reads, each defaulting to a hex string parsed by
 * the project's Color.parse extension, so SegmentedButtonsParams() alone gives a usable style.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.presentation.extension.parse

internal data class SegmentedButtonsParams(
    /**
     * ボタンの背景色
     */
    val backgroundColor: Color = Color.parse("#EEEEEE"),
    /**
     * 選択時のボタンの背景色
     */
    val selectedColor: Color = Color.parse("#4D00A9E0"),
    /**
     * 選択時のボーダー色
     */
    val borderColor: Color = Color.parse("#00A9E0"),
    /**
     * テキストの色
     */
    val textColor: Color = Color.parse("#181818"),
)
