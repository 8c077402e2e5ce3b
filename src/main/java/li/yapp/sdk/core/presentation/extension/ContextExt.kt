/*
 * Context helpers that wipe the app's "tmp" cache subdirectory and find the Activity behind a
 * context.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import java.io.File

private val Context.tmpCacheDir: File
    get() = File(cacheDir, "tmp")

@Suppress("SameParameterValue")
private fun deleteRecursively(file: File) {
    if (file.isDirectory) {
        // listFiles returns null on an I/O error, and in that case the children are skipped.
        file.listFiles()?.forEach {
            deleteRecursively(it)
        }
    }
    file.delete()
}

internal fun Context.clearTmpCacheDir() {
    // Removes the tmp directory itself as well as its contents.
    deleteRecursively(tmpCacheDir)
}

/**
 * Unwraps ContextWrapper base contexts recursively until it reaches an Activity, and returns null
 * at the first context that is neither.
 */
val Context.activity: Activity? get() {
    return this as? Activity
        ?: (this as? ContextWrapper)?.baseContext?.activity
}
