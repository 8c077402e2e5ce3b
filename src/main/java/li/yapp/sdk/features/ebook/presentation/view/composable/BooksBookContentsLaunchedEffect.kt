/*
 * When the ready state reads true, this sets the book page scale back to 1 and the offset to zero;
 * when it reads false, nothing changes.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

private suspend fun BooksBookContentsLaunchedEffect(
    ready: State<Boolean>,
    pageScale: MutableFloatState,
    offset: MutableState<Offset>,
) {
    if (booksReady(ready)) {
        setBooksPageScale(pageScale, 1f)
        setBooksOffset(offset, Offset.Zero)
    }
}
