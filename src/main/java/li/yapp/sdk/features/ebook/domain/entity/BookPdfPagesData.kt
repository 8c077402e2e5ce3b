/*
 * Describes a book whose pages come from a shared PdfRenderer and renders those pages to bitmaps
 * on demand. Both getPageBitmap and setup open pages only while holding one mutex, so only one
 * page is ever open at a time, as PdfRenderer requires. setup must run before getPageSize, which
 * reads the size list that setup fills. pageData hands getPageBitmap to PdfPages as its page
 * loader.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Size
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

data class BookPdfPagesData(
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
    val renderer: PdfRenderer,
    val cacheDataUri: Uri,
    val downloadUrl: String
) : BookPagesData {
    override val pageCount: Int
        get() = renderer.pageCount

    /**
     * Passes pageCount at construction, so PdfPages gets the renderer's count at that moment.
     */
    val pageData = PdfPages(pageCount, ::getPageBitmap)

    private val mutex = Mutex()
    private var pageSizes: List<Size> = listOf()

    suspend fun getPageBitmap(
        position: Int,
        width: Int,
        height: Int,
        fitWidth: Boolean = true
    ): Bitmap = withContext(Dispatchers.Default) {
        mutex.withLock {
            if (position >= pageCount) throw IndexOutOfBoundsException()
            // Rejects zero or negative sizes before they are used as divisors in the aspect-ratio
            // test below.
            if (width <= 0 || height <= 0) throw IllegalStateException()
            val pdfPage = renderer.openPage(position)
            try {

            // Scale the page to fill the requested height or width, depending on aspect ratio and fit mode
            val bitmap =
                if ((fitWidth && width.toFloat() / height <= pdfPage.width.toFloat() / pdfPage.height) ||
                    (!fitWidth && width.toFloat() / height >= pdfPage.width.toFloat() / pdfPage.height)
                ) {
                    // Multiplies before dividing so the integer math keeps precision; the result
                    // is truncated.
                    Bitmap.createBitmap(pdfPage.width * height / pdfPage.height, height, Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(width, pdfPage.height * width / pdfPage.width, Bitmap.Config.ARGB_8888)
                }

            Canvas(bitmap).apply {
                // Paints white first so transparent areas of the PDF page don't show through.
                drawColor(Color.WHITE)
                drawBitmap(bitmap, 0f, 0f, null)
            }

            // With no clip and no transform, the page is scaled to fill the whole bitmap.
            pdfPage.render(
                bitmap,
                null,
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
            bitmap
            } finally {
            // Closes the page even if rendering throws, so later openPage calls are not blocked.
            pdfPage.close()
            }
        }
    }

    fun getPageSize(position: Int): Size {
        // The list stays empty until setup runs, so every position throws before then.
        if (position >= pageSizes.size) throw IndexOutOfBoundsException()
        return pageSizes[position]
    }

    suspend fun setup() {
        mutex.withLock {
            pageSizes = buildList {
                for (i in 0 until pageCount) {
                    // Opens each page only long enough to read its width and height.
                    val pdfPage = renderer.openPage(i)
                    val size = Size(pdfPage.width, pdfPage.height)
                    pdfPage.close()
                    add(size)
                }
            }
        }
    }
}
