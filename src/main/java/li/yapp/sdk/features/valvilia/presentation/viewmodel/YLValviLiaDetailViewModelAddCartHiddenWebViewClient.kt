/*
 * Drives a hidden WebView that adds an item to the cart, turning how its page load ends into
 * view-model state and UI callbacks. Any load or SSL error sets isError, shows a snackbar and
 * resets the cart button. A page that finishes with no earlier error opens the cart dialog
 * instead. Each of these paths ends by destroying the WebView.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * カート追加用WebViewのWebViewClient
 */
class YLValviLiaDetailViewModelAddCartHiddenWebViewClient(
    val viewModel: YLValviLiaDetailViewModel,
    val webView: WebView
) : WebViewClient() {
    // cartErrorのフラグ
    var isError: Boolean = false
    // cartエラーなければ追加完了
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Once an error callback has set isError, a later onPageFinished does nothing, so a failed
        // add never opens the cart dialog.
        if (!isError) {
            viewModel.nowCartStatus = YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE
            viewModel.callback.changeCartButton(YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE)
            viewModel.callback.openCartDialog()
            // WebViewを破棄
            webView.destroy()
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        this.isError = true
        super.onReceivedError(view, request, error)
        // エラー時
        viewModel.callback.showAddCartErrorSnackbar()
        viewModel.nowCartStatus = YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE
        viewModel.callback.changeCartButton(YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE)
        // WebViewを破棄
        webView.destroy()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        this.isError = true
        // The base implementation cancels the request on an SSL error, so the page load does not
        // go on.
        super.onReceivedSslError(view, handler, error)
        // エラー時
        viewModel.callback.showAddCartErrorSnackbar()
        viewModel.nowCartStatus = YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE
        viewModel.callback.changeCartButton(YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE)
        // WebViewを破棄
        webView.destroy()
    }

}
