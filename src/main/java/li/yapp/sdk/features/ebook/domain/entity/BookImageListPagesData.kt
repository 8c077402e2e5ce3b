/*
 * Holds a book's reading settings plus each page's image URL, width and height for BookPagesData;
 * scrollDirection is the one var, so it can change after construction.
 */
package li.yapp.sdk.features.ebook.domain.entity

import java.util.Date

data class BookImageListPagesData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val buyButtonLabel: String,
    override val recommendBook: RecommendBook?,
    override val pagingType: PagingType,
    override var scrollDirection: ScrollDirection,
    override val visibleDownloadButton: Boolean,
    override val utmParam: String,
    override val restoredPreviousPosition: Boolean,
    override val downloadable: Boolean,
    override val enableSavePosition: Boolean,
    override val lastUpdated: Date?,
    val pageData: List<PageData>
) : BookPagesData {
    /**
     * Set once from pageData; as a body property it is left out of equals, hashCode and toString.
     */
    override val pageCount: Int = pageData.size

    data class PageData(
        val imageUrl: String,
        val width: Int,
        val height: Int
    )
}
