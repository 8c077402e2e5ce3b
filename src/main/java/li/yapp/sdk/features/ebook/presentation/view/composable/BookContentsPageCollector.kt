/*
 * Turns each emitted pair of first visible index and visible item list into either a delayed snap
 * or a page-range report. While settling is true and waiting is false, it waits delayMillis,
 * scrolls to the current page, then sets locked and clears settling. Otherwise it derives the
 * first, last and selected visible pages and passes them to onPageChanged, but only when unlocked.
 * The lock lifts once the visible items reach the current page or either end of the book.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import kotlin.math.min

/**
 * ページ数の更新ができたらスナップ処理をする収集クラス
 */
private class BookContentsPageCollector(
    private val data: BookPagesData,
    private val delayMillis: Int,
    private val listState: LazyListState,
    private val viewportSize: Float,
    private val onPageChanged: (BookReaderPageState) -> Unit,
    private val settling: MutableState<Boolean>,
    private val waiting: MutableState<Boolean>,
    private val currentPageState: MutableIntState,
    private val locked: MutableState<Boolean>,
    private val viewportEndState: MutableIntState,
) : FlowCollector<Pair<Int, List<LazyListItemInfo>>> {
    override suspend fun emit(value: Pair<Int, List<LazyListItemInfo>>) {
        emitPageStates(value)
    }

    private suspend fun emitPageStates(pageInfo: Pair<Int, List<LazyListItemInfo>>) {
        val items = pageInfo.second
        // An empty list returns early, because the steps below call first() and last(), which
        // throw on an empty list.
        if (items.isEmpty()) return
        if (isSettling(settling) && !isWaiting(waiting)) {
            val pageCount = data.pageCount
            val currentPageNumber = currentPage(currentPageState)
            // An out-of-range current page skips the snap and leaves settling true, so a later
            // emission can try again.
            if (currentPageNumber in 0 until pageCount) {
                // This is set before the delay so that emissions arriving while suspended fail the
                // !waiting check and start no second snap.
                setWaiting(waiting, true)

                delay(delayMillis.toLong())
                listState.scrollToItem(currentPage(currentPageState), viewportSize.toInt())

                // Locking after the scroll keeps the emissions caused by that scroll from
                // reporting pages until the unlock check below matches.
                setLocked(locked, true)
                setSettling(settling, false)
            }
        } else if (!isSettling(settling)) {
            val isPartialVisibleAtStart =
                (items.first().offset + items.first().size).toFloat() < viewportSize
            // Example: viewport end 2000, last offset 1800 and viewport size 500 give 200 < 500,
            // so the last item is left out of maxVisiblePageNumber.
            val isPartialVisibleAtEnd =
                viewportEnd(viewportEndState)
                    .toFloat() - items.last().offset.toFloat() < viewportSize
            // This needs at least two items. Example: the first item ends at 100, and 100 + 500 =
            // 600; the second item at offset 100 shows 1900 px, capped by its size of 1000; 600 <
            // 1000, so the check is true.
            val  isMostlyCurrentAtStart =
                items.size >= 2 && (items.first().offset + items.first().size).toFloat() + viewportSize < min(
                    viewportEnd(viewportEndState).toFloat() - items[1]
                        .offset
                        .toFloat(),
                    items[1].size.toFloat()
                )
            // A barely visible first item is skipped when the next one fills the viewport
            val minVisiblePageNumber = if (isPartialVisibleAtStart && isMostlyCurrentAtStart) {
                items.first().index + 1
            } else {
                items.first().index
            }
            val maxVisiblePageNumber = if (isPartialVisibleAtEnd) {
                items.last().index - 1
            } else {
                items.last().index
            }
            val currentPageNumber = if (isPartialVisibleAtStart && isMostlyCurrentAtStart) {
                items.first().index + 1
            } else {
                items.first().index
            }
            // Because && binds tighter than ||, the lock lifts when it is set and either the
            // current page equals the computed one, both are at page 0, or both reach the last
            // page.
            if ((currentPage(currentPageState) == currentPageNumber
                        || currentPage(currentPageState) == 0
                        && items.first().index == 0
                        || currentPage(currentPageState) == data.pageCount - 1
                        && items.last().index == data.pageCount - 1)
                && isLocked(locked)
            ) {
                setLocked(locked, false)
            }
            if (!isLocked(locked)) {
                val pageState = BookReaderPageState(
                    firstPage = minVisiblePageNumber,
                    lastPage = maxVisiblePageNumber,
                    selectedPosition = currentPageNumber,
                    lastCaller = BookReaderCaller.MAIN_CONTENT
                )
                onPageChanged(pageState)
            }
        }
    }
}
