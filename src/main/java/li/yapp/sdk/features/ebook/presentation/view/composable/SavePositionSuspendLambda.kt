/*
 * Suspending callback that reads the page from pageState at call time and saves it through the
 * view model; the scope argument is unused.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

// Saves the current page, then calls onFinished
class SavePositionSuspendLambda(
    private val viewModel: BookReaderViewModel,
    private val onFinished: () -> Unit,
    private val pageState: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentPage = pageState.intValue
        viewModel.savePosition(currentPage)
        // Runs only after savePosition returns, so if savePosition throws, onFinished is skipped.
        onFinished.invoke()
    }
}
