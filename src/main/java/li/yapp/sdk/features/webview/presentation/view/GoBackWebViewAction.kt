/*
 * Wraps the fragment's goBackWebView as a () -> Unit action.
 */
package li.yapp.sdk.features.webview.presentation.view

class GoBackWebViewAction(
    private val fragment: YLCustomDetailFragment,
) : () -> Unit {
    override fun invoke() = fragment.goBackWebView()
}
