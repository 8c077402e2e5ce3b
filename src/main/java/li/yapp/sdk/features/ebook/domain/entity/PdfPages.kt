package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * The pages of a PDF book for display. Each page renders its bitmap on demand through
 * pageBitmapProvider (position, width, height, fitWidth); at most loadingCount pages keep their
 * rendered bitmaps, the least recently used page is dropped first.
 */
class PdfPages(
    val pageCount: Int,
    private val pageBitmapProvider: suspend (Int, Int, Int, Boolean) -> Bitmap,
    private val loadingCount: Int = DEFAULT_LOADING_COUNT,
) {
    /**
     * The third argument, true, selects access order, so iteration runs from least to most
     * recently used, and the eldest entry is the page unused longest.
     */
    private val pages = object : LinkedHashMap<Int, Page>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Page>?): Boolean {
            // Checked after each insert. With loadingCount 50, adding a 51st page drops the
            // eldest, so 50 pages remain.
            return size > loadingCount
        }
    }

    /**
     * The page at position, or null when there is no such page.
     */
    @Synchronized
    fun getPage(position: Int): Page? {
        // Out-of-range positions never create a Page, so the map only ever holds positions from 0
        // to pageCount - 1.
        if (position < 0 || position >= pageCount) return null
        // A hit counts as an access and moves the page to the newest end. A page dropped earlier
        // comes back as a new Page with no bitmaps.
        return pages.getOrPut(position) { Page(position) }
    }

    inner class Page(val position: Int) {
        /**
         * One Flow per size key, so calls with the same width, height and fitWidth return the same
         * Flow object.
         */
        private val bitmaps = mutableMapOf<Triple<Int, Int, Boolean>, Flow<Bitmap?>>()
        private val rendered = mutableMapOf<Triple<Int, Int, Boolean>, Bitmap>()

        /**
         * The page rendered to fit width x height pixels: null until rendered, and null when it
         * cannot be rendered. A page is rendered once per size; later collections get that bitmap.
         */
        @Synchronized
        fun bitmap(width: Int, height: Int, fitWidth: Boolean = true): Flow<Bitmap?> {
            val key = Triple(width, height, fitWidth)
            return bitmaps.getOrPut(key) {
                flow {
                    // The lock is held only to read or write the map; the render itself runs
                    // outside it.
                    val cached = synchronized(this@Page) { rendered[key] }
                    if (cached != null) {
                        emit(cached)
                        return@flow
                    }
                    // Collectors get null first, so they can show a placeholder while the page
                    // renders.
                    emit(null)
                    // A zero or negative width or height is never rendered, and the collector
                    // keeps the null.
                    if (width > 0 && height > 0) {
                        val bitmap = try {
                            pageBitmapProvider(position, width, height, fitWidth)
                        } catch (e: Exception) {
                            Timber.d(e)
                            null
                        }
                        if (bitmap != null) {
                            synchronized(this@Page) { rendered[key] = bitmap }
                        }
                        emit(bitmap)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Ignored when a caller passes its own loadingCount.
         */
        private const val DEFAULT_LOADING_COUNT = 50
    }
}
