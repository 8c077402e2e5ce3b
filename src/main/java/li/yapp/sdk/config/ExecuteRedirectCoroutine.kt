/*
 * Opens the video detail screen for a content id and type, and shows a long "no data" toast when
 * the launcher reports failure.
 */
package li.yapp.sdk.config

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher

internal suspend fun executeRedirect(launcher: VideoDetailScreenLauncher, context: Context, contentId: String, contentType: String) {
    if (!launcher.execute(context, contentId, contentType)) {
        // The toast is switched to Main so it shows on the main thread whatever dispatcher the
        // caller uses.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show()
        }
    }
}
