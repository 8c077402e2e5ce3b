/*
 * Callback object that, when invoked, passes onPageSelected a copy of the reader state with
 * selectedPage as the selected position and the page selector as the caller.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

import androidx.compose.runtime.MutableIntState

class PageSelectAction(
    private val currentPage: Int,
    private val onPageSelected: (BookReaderPageState) -> Unit,
    private val state: BookReaderPageState,
    private val selectedPage: Int,
    private val pageState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Nothing is reported when currentPage already equals the value in pageState, for example
        // when both are 3.
        if (currentPage != pageState.intValue) {
            val newState = state.copy(
                selectedPosition = selectedPage,
                lastCaller = BookReaderCaller.PAGE_SELECTOR,
            )
            onPageSelected.invoke(newState)
        }
    }
}
