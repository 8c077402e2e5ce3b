/*
 * Immutable value holding a page range, a selected position and a BookReaderCaller.
 */
package li.yapp.sdk.features.ebook.presentation.model

data class BookReaderPageState(
    val firstPage: Int,
    val lastPage: Int,
    val selectedPosition: Int,
    val lastCaller: BookReaderCaller,
)
