package li.yapp.sdk.features.ebook.presentation.view.composable

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

import dispatch.d0_2

import n1.g1_2

// Saves the current page, then calls onFinished
class SavePositionSuspendLambda(
    private val viewModel: BookReaderViewModel,
    private val onFinished: () -> Unit,
    private val pageState: g1_2,
) : suspend (d0_2) -> Unit {

    /**
     * The page is read when the coroutine runs, not when the lambda is created, so it saves the
     * latest page.
     */
    override suspend fun invoke(scope: d0_2) {
        val currentPage = pageState.intValue
        viewModel.savePosition(currentPage)
        // onFinished runs only after savePosition returns.
        onFinished.invoke()
    }
}
