/*
 * Downloads a PDF from a URL into the app's cache directory and reports the result as a Flow of
 * BookDataLoadingState. cachePdf derives the file name from the URL and returns an immediate
 * Loaded flow if that file already exists. Otherwise it hands off to downloadFromUrlToFile, which
 * bridges an asynchronous OkHttp call into the flow through a cancellable suspension.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.coroutines.resume

/**
 * E-book PDFのRemote関連リポジトリ
 *
 * @property okHttpClient remote通信用のクライアント
 * @property context キャッシュファイル用のコンテキスト
 */
class BookRemotePdfRepository(
    private val okHttpClient: OkHttpClient,
    private val context: Context,
) {
    /**
     * 指定したファイル名で保管するためのキャッシュファイルを取得する
     *
     * キャッシュファイルが作成できない場合、テンポラリファイルを作成する
     *
     * @param fileName 保存するファイル名
     * @return 保存用ファイル
     */
    suspend fun getCacheFile(fileName: String): File = withContext(Dispatchers.IO) {
        try {
            // Only builds the path and creates nothing on disk, so callers check exists()
            // themselves.
            File(context.cacheDir, fileName)
        } catch (exception: Exception) {
            File.createTempFile(fileName, null, context.cacheDir)
        }
    }

    /**
     * 指定したPDFをキャッシュ保存する
     *
     * @param pdfUrl 保存するPDFのURL
     * @return ダウンロードのステータスを含むFlow BookDataLoadingState.Loaded<Uri> で保存ファイルのURIが返ってくる
     */
    suspend fun cachePdf(pdfUrl: String): Flow<BookDataLoadingState<Uri>> {
        val fileName = Uri.parse(pdfUrl).lastPathSegment
        if (fileName.isNullOrEmpty()) {
            // Thrown to the caller of cachePdf rather than emitted as an Error state.
            error("pdfUrl is invalid")
        }
        val pdfFile = getCacheFile("$fileName.pdf")
        // キャッシュがすでに存在するなら返却
        if (pdfFile.exists()) {
            return flowOf(BookDataLoadingState.Loaded(Uri.fromFile(pdfFile)))
        }
        // remoteからダウンロード
        return downloadFromUrlToFile(pdfFile, URL(pdfUrl))
    }

    private fun downloadFromUrlToFile(pdfFile: File, url: URL): Flow<BookDataLoadingState<Uri>> = flow {
        // The flow is cold, so the request runs again on each collection; Loading carries its
        // default progress of 0 and is never updated.
        emit(BookDataLoadingState.Loading())

        // OkHttpでurlのリクエストをし、成功したらpdfFileに保存する
        val request = Request.Builder()
            .url(url.toExternalForm())
            .build()

        // Resumes with the file on success or null on any failure, and the let/elvis below maps
        // that to Loaded or Error.
        suspendCancellableCoroutine<File?> { continuation ->
            val call = okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (!it.isSuccessful) {
                            continuation.resume(null)
                            return
                        }
                        // The body is written straight into the cache file; a copy that fails
                        // midway deletes the partial file and resumes with null.
                        try {
                            pdfFile.outputStream().use { outputStream ->
                                it.body!!.byteStream().copyTo(outputStream)
                            }
                        } catch (e: IOException) {
                            // Removing the half-written file matters because cachePdf treats any
                            // existing file as a complete cache hit.
                            pdfFile.delete()
                            continuation.resume(null)
                            return
                        }
                    }
                    continuation.resume(pdfFile)
                }
            })
            // Cancelling the collecting coroutine also cancels the HTTP call.
            continuation.invokeOnCancellation {
                call.cancel()
            }
        }?.let {
            emit(BookDataLoadingState.Loaded(Uri.fromFile(pdfFile)))
        } ?: emit(BookDataLoadingState.Error(RuntimeException("file download error")))
    }
}
