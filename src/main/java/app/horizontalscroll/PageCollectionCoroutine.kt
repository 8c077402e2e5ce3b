/*
 * Watches the pager's current page and, on each change, publishes the matching item position and,
 * while auto-scroll is on, schedules an animated step forward through the shared scroller state.
 */
package app.horizontalscroll

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller
import li.yapp.sdk.features.atom.presentation.view.composable.block.pagePositionToItemPosition

/**
 * [snapshotFlow] 経由で [pagerState] の現在のページを監視する。
 *
 * ページが変わるたびにページ位置をアイテム位置に変換して [pageIndexState] を更新する。
 * [autoScrollEnabled] が true の場合は、[blueprint] に設定された autoScrollDelay（秒）だけ待ってから、
 * まだ自動スクロールが有効であれば次のページへスクロールする。
 */
private suspend fun collectPages(
    scope: CoroutineScope,
    pagerState: PagerState,
    initialPage: Int,
    content: CarouselBlockViewBlueprint.Content,
    pageIndexState: MutableState<Int>,
    autoScrollEnabled: MutableState<Boolean>,
    blueprint: CarouselBlockViewBlueprint,
    scrollerState: MutableState<PagerScroller?>
) {
    // snapshotFlow emits only when currentPage differs from its last value, so each new page
    // starts one auto-scroll timer; collect suspends until the caller is cancelled.
    snapshotFlow {
        pagerState.currentPage
    }.collect { page ->
        val itemPosition = pagePositionToItemPosition(
            page,
            initialPage,
            content.items.size
        )
        pageIndexState.value = itemPosition
        if (autoScrollEnabled.value) {
            // The wait runs as a separate child of scope so collection keeps going; earlier timers
            // are not cancelled here.
            scope.launch {
                delay(blueprint.animationSettings.autoScrollInterval)
                // Auto-scroll is checked again after the wait, so turning it off during the delay
                // skips the step.
                if (isActive && autoScrollEnabled.value) {
                    scrollerState.value?.animateScrollToNext()
                }
            }
        }
    }
}
