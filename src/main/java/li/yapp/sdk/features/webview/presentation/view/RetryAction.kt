/*
 * This retry handler for the PDF error view hides the error view and then starts the PDF load
 * again.
 */
package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

internal class RetryAction(private val fragment: YLPDFFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.loadPdfFile()
    }
}
