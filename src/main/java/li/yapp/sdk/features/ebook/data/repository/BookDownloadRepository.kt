/*
 * Builds downloadable book files and reports progress as a flow of BookDataLoadingState values.
 * One path loads each page image through Coil, draws it onto a page of an in-memory PdfDocument
 * and writes that document to a uri supplied by BookFileUtil. The other path hands a remote PDF
 * URL to the system DownloadManager and polls its status every 500 ms. Both paths emit Loading
 * percentages and end with Loading(100) then Loaded, though the DownloadManager path can end with
 * Error instead.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import li.yapp.sdk.features.ebook.data.repository.util.BookFileUtil
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import kotlinx.coroutines.Dispatchers

class BookDownloadRepository(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val imageLoader: ImageLoader,
) {

    /**
     * The progress lambda passed to createPdfDocument emits inside this flow builder, so per-page
     * percentages reach the collector between Loading(0) and Loading(100); flowOn moves the image
     * loading and file writing onto Dispatchers.IO.
     */
    suspend fun downloadImagesAsPdf(
        data: BookImageListPagesData
    ) = flow<BookDataLoadingState<Unit>> {
        emit(BookDataLoadingState.Loading(0))
        BookFileUtil.createDownloadUniquePdfFile(
            context = context,
            baseName = data.title
        ) { uri ->
            val pdfDocument = createPdfDocument(data) { count ->
                emit(BookDataLoadingState.Loading(count))
            }

            // When openFileDescriptor returns null, nothing is written and no error is emitted;
            // use closes the descriptor once writeTo finishes.
            context.contentResolver.openFileDescriptor(uri, "w")?.use {
                val output = FileOutputStream(it.fileDescriptor)
                pdfDocument.writeTo(output)
            }
            // Runs whether or not a descriptor was opened, so the document's pages are released
            // either way.
            pdfDocument.close()
        }
        emit(BookDataLoadingState.Loading(100))
        emit(BookDataLoadingState.Loaded(Unit))
    }.flowOn(Dispatchers.IO)

    /**
     * Has no flowOn, so polling runs in the collector's context; DownloadManager writes the file
     * itself, and this flow only tracks its status.
     */
    suspend fun downloadPdf(
        title: String,
        url: String
    ) = flow<BookDataLoadingState<Unit>> {
        val uri = Uri.parse(url)
        val fileName = BookFileUtil.createDownloadUniqueFileName(title,"pdf")
        val query = DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setTitle(title)
            .setMimeType("application/pdf")
        // An id of -1 is treated as a failed enqueue and triggers the search below.
        var id = downloadManager.enqueue(query)
        // When enqueueing fails, reuse an existing download of the same URL
        if (id == -1L) {
            // Scans every download known to DownloadManager, and the first row whose URI column
            // equals this URL supplies the id; return@use leaves the cursor block, which ends the
            // scan early.
            downloadManager.query(DownloadManager.Query()).use { cursor ->
                while (cursor.moveToNext()) {
                    cursor.getColumnIndex(DownloadManager.COLUMN_URI).takeIf { it >= 0 }?.also {
                        if (cursor.getString(it) == uri.toString()) {
                            id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                            return@use
                        }
                    }
                }
            }
        }
        // If no id was found, polling is skipped and the flow reports completion straight away.
        if (id != -1L) {
            var statusInt = 0
            val query = DownloadManager.Query()
            query.setFilterById(id)
            // Poll the download progress until it has succeeded or failed
            do {
                // The wait comes before each query, so the first progress value arrives after
                // about 500 ms.
                delay(500)
                downloadManager.query(query).use { cursor ->
                    if (!cursor.moveToFirst()) {
                        statusInt = DownloadManager.STATUS_FAILED
                        return@use
                    }
                    val sizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val size = if(sizeIndex > 0) cursor.getInt(sizeIndex) else 0
                    val downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val downloaded = if (downloadedIndex > 0) cursor.getInt(downloadedIndex) else 0
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    statusInt = if (statusIndex > 0) cursor.getInt(statusIndex) else 1000
                    // Progress is downloaded * 100 / total, e.g. 512 of 2048 bytes gives 25; the
                    // Long multiply keeps large byte counts from overflowing Int. An unknown or
                    // zero size reports 0.
                    val now = if (size > 0) ((downloaded * 100L) / size).toInt() else 0
                    emit(BookDataLoadingState.Loading(now))
                }
                // Any other status, such as pending, running or paused, keeps the loop polling.
                if (statusInt == DownloadManager.STATUS_SUCCESSFUL
                    || statusInt == DownloadManager.STATUS_FAILED) {
                    break
                }
            } while (true)
            // A failed download ends as an error, not as completion.
            if (statusInt == DownloadManager.STATUS_FAILED) {
                emit(BookDataLoadingState.Error(RuntimeException("file download error")))
                return@flow
            }
        }
        // Reached after a successful download, or when no download id was ever found.
        emit(BookDataLoadingState.Loading(100))
        emit(BookDataLoadingState.Loaded(Unit))
    }

    /**
     * Adds one PDF page for each page whose image loads to a drawable, and skips pages that fail
     * to load without reporting progress for them. The page size comes from pageData, and the
     * bitmap is drawn at the origin without being fitted to that size.
     */
    private suspend fun createPdfDocument(
        data: BookImageListPagesData,
        progress: suspend (Int) -> Unit
    ): PdfDocument {
        val writer = PdfDocument()
        // Each request turns off hardware bitmaps so the result can be drawn on the PDF page's
        // software canvas, and it caches on disk using the image URL as the key.
        data.pageData.forEachIndexed { index, pageData ->
            imageLoader.execute(
                ImageRequest.Builder(context)
                    .data(pageData.imageUrl)
                    .tag(String::class.java, pageData.imageUrl)
                    .allowHardware(false)
                    .diskCacheKey(pageData.imageUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build()
            ).drawable?.also { drawable ->
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                // Render the drawable into a bitmap of its intrinsic size
                val bitmap = when {
                    drawable is BitmapDrawable -> {
                        val image = requireNotNull(drawable.bitmap) {
                            "bitmap is null"
                        }
                        // Rescales when the drawable's intrinsic size differs from its bitmap; for
                        // example, an 800×1200 bitmap with an intrinsic size of 400×600 becomes a
                        // 400×600 copy.
                        if (width != image.width || height != image.height) {
                            Bitmap.createScaledBitmap(image, width, height, true)
                        } else {
                            image
                        }
                    }
                    else -> {
                        // The bounds are saved so they can be restored after the drawable is drawn
                        // at a temporary size.
                        val bounds = drawable.bounds
                        val left = bounds.left
                        val top = bounds.top
                        val right = bounds.right
                        val bottom = bounds.bottom

                        // createBitmap throws if the intrinsic width or height is not positive,
                        // which ends the flow with that exception.
                        val image = Bitmap
                            .createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        drawable.setBounds(0, 0, width, height)
                        drawable.draw(Canvas(image))
                        drawable.setBounds(left, top, right, bottom)
                        image
                    }
                }
                if (bitmap != null) {
                    val page = writer.startPage(
                        PdfDocument.PageInfo.Builder(
                            pageData.width,
                            pageData.height,
                            index
                        ).create()
                    )
                    page.canvas.drawBitmap(bitmap, 0f, 0f, Paint())
                    writer.finishPage(page)
                    // Integer division gives the percentage, so the third of four pages reports 3
                    // * 100 / 4 = 75.
                    progress((index + 1) * 100 / data.pageData.size)
                }
            }
        }
        return writer
    }

    companion object
}
