package li.yapp.sdk.features.ebook.presentation.model

/**
 * Which part of the reader last changed the page: the first display, the page content itself,
 * the page slider or the thumbnail page selector.
 */
enum class BookReaderCaller {
    INIT,
    MAIN_CONTENT,
    SLIDER,
    PAGE_SELECTOR
}
