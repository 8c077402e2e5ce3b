/*
 * Thin get and set functions over Compose state holders. Each reads or writes the value,
 * floatValue or intValue of the state it is passed and keeps nothing itself. A write through them
 * is an ordinary snapshot-state write, so composables reading that state recompose as after a
 * direct assignment.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

// Reads and writes of the zoom state that BooksBookContents and DocumentBookContents keep for
// their gestures and effects.

internal fun booksReady(ready: State<Boolean>): Boolean = ready.value

internal fun booksPageScale(pageScale: MutableFloatState): Float = pageScale.floatValue

/**
 * Stores any float as given; no range check is done here.
 */
internal fun setBooksPageScale(pageScale: MutableFloatState, value: Float) {
    pageScale.floatValue = value
}

/**
 * The offset is replaced whole, not added to the old one.
 */
internal fun setBooksOffset(offset: MutableState<Offset>, value: Offset) {
    offset.value = value
}

internal fun documentReady(ready: State<Boolean>): Boolean = ready.value

internal fun documentPageScale(pageScale: MutableFloatState): Float = pageScale.floatValue

internal fun setDocumentPageScale(pageScale: MutableFloatState, value: Float) {
    pageScale.floatValue = value
}

internal fun setDocumentOffset(offset: MutableState<Offset>, value: Offset) {
    offset.value = value
}

// Reads and writes of the scroll state that BookContentsPageCollector shares with the list it
// follows.

internal fun isSettling(settling: MutableState<Boolean>): Boolean = settling.value

/**
 * Like the other setters, this writes even when the value is unchanged.
 */
internal fun setSettling(settling: MutableState<Boolean>, value: Boolean) {
    settling.value = value
}

internal fun isWaiting(waiting: MutableState<Boolean>): Boolean = waiting.value

internal fun setWaiting(waiting: MutableState<Boolean>, value: Boolean) {
    waiting.value = value
}

internal fun isLocked(locked: MutableState<Boolean>): Boolean = locked.value

internal fun setLocked(locked: MutableState<Boolean>, value: Boolean) {
    locked.value = value
}

/**
 * Only reads are offered for these two Int states.
 */
internal fun currentPage(currentPageState: MutableIntState): Int = currentPageState.intValue

internal fun viewportEnd(viewportEndState: MutableIntState): Int = viewportEndState.intValue
