/*
 * Moves the pager one page forward with animation through the shared scroller, doing nothing while
 * none is set.
 */
package app.horizontalscroll

import androidx.compose.runtime.MutableState
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

/**
 * [PagerScroller] が設定されていれば、次のページへアニメーション付きでスクロールする。
 */
private suspend fun scrollToNext(
    scrollerState: MutableState<PagerScroller?>
) {
    scrollerState.value?.animateScrollToNext()
}
