/*
 * Turns a remote book feed into reader settings. requestBookMetaData fetches the feed through the
 * data source and, inside the Cacheable's map, reads reader flags from category entries via
 * bookCategoryValue and buy/recommend data from link relations. It then builds either image-list
 * or PDF metadata, depending on the requested content type. The work runs on Dispatchers.Default.
 * For PDFs, the second feed entry must be text/html content whose src carries a file query
 * parameter; otherwise FileNotFoundException is thrown from inside the mapping.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.RecommendBook
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.model.gson.YLCategoryList

class BookReaderRepository(
    private val dataSource: BookPreviewRemoteDataSource,
) {

    @SuppressLint("CheckResult")
    suspend fun requestBookMetaData(url: String, bookType: BookContentType): Cacheable<BookPagesMetaData> = withContext(Dispatchers.Default) {
        // Each category flag is matched against exact strings, and any other term, or a missing
        // category (null), takes the default branch. For example, binding is Right unless the term
        // is exactly "1".
        dataSource.requestBookData(url).map { feed ->
            val category = feed.feed.category

            //binding
            val binding = when(category.bookCategoryValue("book?binding")) {
                "1"  -> BindingDirection.Left
                else -> BindingDirection.Right
            }

            // recommend book
            val via = feed.feed.link.firstOrNull { it.rel == "via" }
            // A missing via link gives an empty label, not null.
            val recommendBookName = via?.title ?: ""
            // When several links share a rel and type, the first one in link order wins.
            val recommendBook = feed.feed.link.firstOrNull { it.rel == "related" && it.type == "image/jpeg" }
            val recommendBookUrl = feed.feed.link.firstOrNull { it.rel == "related" && it.type == "application/json" }

            val fillRecommendBook =
                if (recommendBook != null && recommendBookUrl != null) {
                    // The name comes from the JSON link's title and the cover image from the JPEG
                    // link's href, and the whole JSON link object is passed along as well.
                    RecommendBook(recommendBookUrl.title, recommendBook.href, recommendBookUrl)
                }
                else{
                    // If either related link is missing, the recommendation is null, even when the
                    // other link exists.
                    null
                }

            // scroll
            val scroll = when(category.bookCategoryValue("book?scroll")) {
                "vertical" -> ScrollDirection.Vertical
                else -> ScrollDirection.Horizontal
            }

            // paging type
            val pagingType = when (category.bookCategoryValue("book?paging_type")) {
                "thumbnail" -> PagingType.Thumbnails
                else        -> PagingType.Slider
            }

            // Flags like this are true only for the exact term "1"; an absent category gives
            // false.
            val downloadable = category.bookCategoryValue("book?download") == "1"
            // A missing utm_source category becomes an empty string, so utmParam is never null.
            val utmSource = category.bookCategoryValue("book?utm_source") ?: ""

            // A missing category makes this false, like the other "1" flags.
            val readFromBeginning = category.bookCategoryValue("book?read-from-beginning") == "1"
            val pdfHaveCover = category.bookCategoryValue("book?download") == "1"
            val saveRestartPosition = category.bookCategoryValue("book?save_restart_position") == "1"
            return@map when (bookType){
                BookContentType.IMAGE -> BookImageListPageMetaData(
                    id = feed.feed.id,
                    title = feed.feed.title,
                    bindingDirection = binding,
                    buyButtonLabel = recommendBookName,
                    recommendBook = fillRecommendBook,
                    pagingType = pagingType,
                    scrollDirection = scroll,
                    lastUpdated = feed.feed.updated,
                    visibleDownloadButton = downloadable,
                    pageUrls = feed.feed.entry.mapNotNull {
                        // Entries without content or src are dropped, so pageUrls keeps feed order
                        // but can be shorter than the entry list.
                        it.content?.src
                    },
                    utmParam = utmSource,
                    restoredPreviousPosition = readFromBeginning,
                    downloadable = pdfHaveCover,
                    enableSavePosition = saveRestartPosition
                )
                // Only the entry at index 1 is considered. A feed with fewer than two entries, or
                // whose second entry is not text/html, throws before any URL is read.
                BookContentType.PDF -> {
                    // PDFエントリからURLを取得する。
                    val entry = feed.feed.entry.getOrNull(1)?.let { entry ->
                        if (entry.content?.type == "text/html") {
                            entry
                        } else {
                            null
                        }
                    } ?: throw FileNotFoundException()
                    // For example, a src ending in "?file=book.pdf" yields pdfUrl "book.pdf". A
                    // src without a file parameter throws FileNotFoundException.
                    val src = entry.content?.src ?: ""
                    // PDFのURLを取得する。
                    val url = Uri.parse(src).getQueryParameter("file")
                        ?: throw FileNotFoundException()

                    BookPdfPageMetaData(
                        id = feed.feed.id,
                        title = feed.feed.title,
                        bindingDirection = binding,
                        buyButtonLabel = recommendBookName,
                        recommendBook = fillRecommendBook,
                        pagingType = pagingType,
                        scrollDirection = scroll,
                        lastUpdated = feed.feed.updated,
                        visibleDownloadButton = downloadable,
                        pdfUrl = url,
                        utmParam = utmSource,
                        restoredPreviousPosition = readFromBeginning,
                        downloadable = pdfHaveCover,
                        enableSavePosition = saveRestartPosition
                    )
                }
            }
        }
    }

    // Finds the category whose scheme ends with the given key and returns its term.
    private fun YLCategoryList.bookCategoryValue(term: String): String? {
        // Matching uses the last non-empty segment of the scheme, so a trailing slash is ignored.
        // For example, "x/book?scroll/" splits into ["x", "book?scroll", ""], which trims to end
        // in "book?scroll" and matches. The first matching category wins, and null is returned
        // when none match.
        return this.find { category ->
            val parts = category.scheme.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
            parts.lastOrNull() == term
        }?.term
    }
}
