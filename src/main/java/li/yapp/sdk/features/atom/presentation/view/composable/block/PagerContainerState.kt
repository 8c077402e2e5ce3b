/*
 * Adapts a carousel's PagerState to AtomScrollableContainerState, reporting the pager's window
 * bounds and combining its scroll flag with the enclosing container's.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

/**
 * Carouselをスクロールするためのコンテナステートを提供します。
 * このステートを通じて、Carouselのスクロール状態とコンテナの境界を管理します。
 */
internal class PagerContainerState(
    private val scrollState: PagerState,
    private val containerState: AtomScrollableContainerState,
    containerBounds: Rect
) : AtomScrollableContainerState {
    override val containerBoundsInWindow: Rect = containerBounds

    /**
     * True while either the pager or the outer container is scrolling.
     */
    override val isScrollInProgress: Boolean
        get() = scrollState.isScrollInProgress or containerState.isScrollInProgress
}
