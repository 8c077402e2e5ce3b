package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.ui.geometry.Rect

/**
 * スクロールを行うコンテナの状態
 */
interface AtomScrollableContainerState {

    /** Windowを基準としたコンテナの境界の矩形 */
    val containerBoundsInWindow: Rect

    /** スクロール可能なコンテナがスクロール中か */
    val isScrollInProgress: Boolean
}
