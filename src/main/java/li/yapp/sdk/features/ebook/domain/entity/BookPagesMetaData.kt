package li.yapp.sdk.features.ebook.domain.entity

import java.util.Date

/**
 * A book's settings read from its feed, before its pages are loaded.
 */
sealed interface BookPagesMetaData {
    val id: String
    val title: String
    val bindingDirection: BindingDirection
    val buyButtonLabel: String
    val recommendBook: RecommendBook?
    val pagingType: PagingType
    /**
     * Read-only in the metadata; BookPagesData makes it a var once the pages are loaded.
     */
    val scrollDirection: ScrollDirection
    val visibleDownloadButton: Boolean
    val utmParam: String
    val restoredPreviousPosition: Boolean
    val downloadable: Boolean
    val enableSavePosition: Boolean
    val lastUpdated: Date?
}
