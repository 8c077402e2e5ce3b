/*
 * A retry action for a failed page: it hides the error view, then loads the given URI, as a
 * string, in the given WebView.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.net.Uri
import android.webkit.WebView

import li.yapp.sdk.core.presentation.extension.hideErrorView

class LoadErrorUrlAction(
    private val fragment: YLCustomDetailFragment,
    private val view: WebView,
    private val uri: Uri,
) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        view.loadUrl(uri.toString())
    }
}
