package li.yapp.sdk.features.ebook.data.repository.util

import android.content.Context
import android.net.Uri
import li.yapp.sdk.core.util.UriUtil

object BookFileUtil {

    /**
     * Download用のファイル名を作成する
     *
     * @param baseName 名前ベースの文字列
     * @param extension 拡張子
     * @return サニタイジングされたファイル名
     */
    fun createDownloadUniqueFileName(baseName: String, extension: String): String {
        // An empty base name becomes "unnamed", so the result is never just ".pdf".
        val baseFileName = baseName.ifEmpty { "unnamed" }
        // Only spaces are replaced, and no suffix is added; "my book" with "pdf" gives
        // "my_book.pdf", and equal base names give equal file names.
        val sanitizedBaseFileName = baseFileName.replace(' ', '_')
        return "$sanitizedBaseFileName.$extension"
    }

    /**
     * Download用の名前でPDFファイルを作成する
     *
     * @param context アプリケーションコンテキスト
     * @param baseName 名前ベースの文字列
     * @param onSuccess 作成したファイルのURIを受け取る処理
     */
    suspend fun createDownloadUniquePdfFile(
        context: Context,
        baseName: String,
        onSuccess: suspend (Uri) -> Unit,
    ) {
        val fileName = createDownloadUniqueFileName(baseName, "pdf")
        // createPdfFile calls back synchronously; the suspending onSuccess runs after it returns.
        var createdUri: Uri? = null
        UriUtil.createPdfFile(
            context = context,
            fileName = fileName,
            mimeType = "application/pdf",
            onSuccess = { createdUri = it },
            onFailure = {
                throw Exception("Failed to create file")
            }
        )
        createdUri?.let { onSuccess(it) }
    }
}
