/*
 * Handles taps on a document page through detectTapGestures, which keeps listening until its
 * pointer input scope is cancelled. A double tap zooms in or resets, and a single tap calls
 * onReset before setting the scale back to 1.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.DocumentBookContentsGestureCoroutine(
    pageScale: MutableFloatState,
    offset: MutableState<Offset>,
    onReset: () -> Unit,
) {
    detectTapGestures(
        onDoubleTap = {
            // Zoom in step by step, then return to the original size
            if (documentPageScale(pageScale) < 5f) {
                // Example: starting from 1, double taps give 2, 4 and 8; 8 is not below 5, so the
                // next double tap clears the offset and sets the scale to 1.
                setDocumentPageScale(pageScale, documentPageScale(pageScale) * 2f)
            } else {
                setDocumentOffset(offset, Offset.Zero)
                setDocumentPageScale(pageScale, 1f)
            }
        },
        onTap = {
            onReset()
            setDocumentPageScale(pageScale, 1f)
        },
    )
}
