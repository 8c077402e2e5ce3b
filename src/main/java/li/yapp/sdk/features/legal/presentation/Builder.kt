/*
 * Builds a VIEW intent for the page URI set beforehand, adding NEW_TASK when asked.
 */
package li.yapp.sdk.features.legal.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 規約画面のバッジから Web ページをブラウザで開く Intent を組み立てる
 */
internal class Builder {
    private var webPageUri: Uri? = null

    fun setWebPageUri(uri: Uri): Builder = apply { webPageUri = uri }

    /**
     * @param newTask true なら新しいタスクで開く
     */
    fun buildIntent(context: Context, newTask: Boolean): Intent =
        Intent(Intent.ACTION_VIEW, webPageUri).apply {
            // Android requires this flag when an activity is started from a non-activity context.
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
