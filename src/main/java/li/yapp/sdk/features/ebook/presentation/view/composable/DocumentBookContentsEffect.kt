/*
 * When the ready state reads true, this sets the document page scale back to 1 and the offset to
 * zero; when it reads false, both states stay as they are.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

private suspend fun DocumentBookContentsEffect(
    ready: State<Boolean>,
    pageScale: MutableFloatState,
    offset: MutableState<Offset>,
) {
    if (documentReady(ready)) {
        setDocumentPageScale(pageScale, 1f)
        setDocumentOffset(offset, Offset.Zero)
    }
}
