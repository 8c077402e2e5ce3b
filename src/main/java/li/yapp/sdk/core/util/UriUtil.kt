/*
 * Creates an empty file in shared storage and passes its Uri to a callback. Both public methods go
 * through createFile. On Android 10 (Q) and later with a collection, createFile inserts a
 * MediaStore row with the name, MIME type and folder. Otherwise it creates a real file under the
 * public directory and returns a file Uri. Any failure, including a thrown exception, ends in
 * onFailure instead of propagating.
 */
package li.yapp.sdk.core.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 共有ストレージにファイルを作成し、その Uri を返すユーティリティ
 */
object UriUtil {

    /**
     * 画像フォルダ (Pictures) にファイルを作成する
     * 作成できた場合だけ [onSuccess] が呼ばれる
     */
    fun createPicturesFile(context: Context, fileName: String, mimeType: String, onSuccess: (Uri) -> Unit) {
        // onFailure is an empty lambda here, so a caller of createPicturesFile is not told when
        // creation fails.
        createFile(
            context,
            fileName,
            mimeType,
            Environment.DIRECTORY_PICTURES,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            onSuccess,
            {}
        )
    }

    /**
     * ダウンロードフォルダに PDF ファイルを作成する
     */
    fun createPdfFile(
        context: Context,
        fileName: String,
        mimeType: String,
        onSuccess: (Uri) -> Unit,
        onFailure: () -> Unit
    ) {
        // MediaStore.Downloads exists only from Q on. Below that, the null collection sends
        // createFile down the plain file path.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        } else {
            null
        }
        createFile(context, fileName, mimeType, Environment.DIRECTORY_DOWNLOADS, collection, onSuccess, onFailure)
    }

    private fun createFile(
        context: Context,
        fileName: String,
        mimeType: String,
        directory: String,
        collection: Uri?,
        onSuccess: (Uri) -> Unit,
        onFailure: () -> Unit
    ) {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && collection != null) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            }
            // insert can return null or throw, and runCatching turns both into a null uri.
            runCatching { context.contentResolver.insert(collection, values) }.getOrNull()
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(directory)
            runCatching {
                dir.mkdirs()
                val file = File(dir, fileName)
                // The boolean from createNewFile is not checked, so an existing file with the same
                // name still yields its Uri. If mkdirs could not make the folder, createNewFile
                // throws and the result becomes null.
                file.createNewFile()
                Uri.fromFile(file)
            }.getOrNull()
        }
        if (uri != null) onSuccess(uri) else onFailure()
    }
}
