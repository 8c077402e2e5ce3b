package li.yapp.sdk.features.ebook.presentation.model

/**
 * The reader's view mode: one page at a time, or all pages in a grid.
 */
enum class BookReaderScreenType {
    READER,
    GRID_LIST
}
