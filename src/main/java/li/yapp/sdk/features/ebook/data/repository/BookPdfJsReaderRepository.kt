/*
 * Turns a book feed from the preview data source into PdfJsData for a pdf.js reader. It takes the
 * source URL from the feed's HTML entry and parses UTM pairs from a matching category term. The
 * work runs on the Default dispatcher, and a feed without an HTML source raises
 * DataNotFoundException.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.exception.DataNotFoundException
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData

internal class BookPdfJsReaderRepository(private val dataSource: BookPreviewRemoteDataSource) {

    /**
     * Splits a query string into key and value pairs. For example, "?utm_source=x&bad&k=" gives
     * only (utm_source, x), because parts without '=' or with an empty side are dropped. For
     * "a=b=c", only (a, b) is kept.
     */
    private fun generateUtmParam(url: String): List<Pair<String, String>> {
        val utms: MutableList<Pair<String, String>> = mutableListOf()
        url.replace("?", "").trim().split("&").forEach {
            if (it.contains("=")) {
                val utmString = it.split("=")
                if (utmString.size >= 2 && utmString[0].isNotEmpty() && utmString[1].isNotEmpty()) {
                    utms.add(utmString[0] to utmString[1])
                }
            }
        }
        return utms
    }

    @SuppressLint("CheckResult")
    suspend fun requestBookDataForPdfJs(id: String): Cacheable<PdfJsData> {
        return withContext(Dispatchers.Default) {
            dataSource.requestBookData(id).map { entity ->

                val utmTerm = entity.feed.category.firstOrNull {
                    // Matches a category whose scheme's last non-empty '/' segment is exactly
                    // "book?utm". Its term becomes the UTM string, or an empty string if no
                    // category matches.
                    it.scheme.split("\\/".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray().lastOrNull() == "book?utm"
                }?.term.orEmpty()

                val list = entity.feed.entry.map { it.content }
                // Only the first entry whose content type is text/html supplies the URL, and
                // entries with null content are skipped.
                val srcUrl = list.firstOrNull { content ->
                    content?.type == "text/html"
                }?.src

                if (srcUrl.isNullOrEmpty()) {
                    throw DataNotFoundException()
                }

                PdfJsData(entity.feed.id, entity.feed.title, srcUrl, generateUtmParam(utmTerm))
            }
        }
    }
}
