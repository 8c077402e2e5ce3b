/*
 * Forwards each JavaScript console message from the WebView to the log at info level, under the
 * PDF fragment's tag.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import timber.log.Timber

internal class ConsoleMessageChromeClient() :
    WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage) : Boolean {
        Timber.tag(YLPDFFragment.TAG).i(consoleMessage.message())
        return true
    }
}
