package li.yapp.sdk.features.ebook.domain.entity

import java.util.Date

/**
 * A loaded book: its settings and its pages, either page images or a rendered PDF.
 */
sealed interface BookPagesData {
    val id: String
    val title: String
    val bindingDirection: BindingDirection
    val buyButtonLabel: String
    val recommendBook: RecommendBook?
    val pagingType: PagingType
    /**
     * The only var here, while BookPagesMetaData declares scrollDirection as val: the loaded
     * book's scroll direction can be changed in place.
     */
    var scrollDirection: ScrollDirection
    val visibleDownloadButton: Boolean
    val utmParam: String
    val restoredPreviousPosition: Boolean
    val downloadable: Boolean
    val enableSavePosition: Boolean
    val lastUpdated: Date?
    val pageCount: Int
}
