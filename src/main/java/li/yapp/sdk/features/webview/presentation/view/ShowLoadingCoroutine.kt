/*
 * Waits two seconds, then shows the fragment's loading view, if the fragment has one.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.view.View
import kotlinx.coroutines.delay

suspend fun YLCustomDetailFragment.showLoadingAfterDelay() {
    delay(2000L) // 2秒後に表示
    loadingView?.visibility = View.VISIBLE
}
