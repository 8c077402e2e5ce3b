/*
 * Holds one layout pass's output: the placeables with their flat-list indices and positions, plus
 * the bottom edge where measuring stopped.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.ui.layout.Placeable

/**
 * 計測の結果: 配置する要素と、計測した範囲の下端 (次の要素の開始位置)。
 */
internal data class MeasureResult(
    val items: List<LayoutItem>,
    val height: Int,
) {
    /**
     * index は平らに並べた一覧での位置、x と y は配置する位置 (上端のオフセットを引く前)。
     */
    data class LayoutItem(
        val index: Int,
        val type: Type,
        val placeable: Placeable,
        val y: Int,
        val x: Int,
    ) {
        enum class Type { GROUP, BLOCK, ITEM }
    }
}
