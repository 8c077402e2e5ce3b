/*
 * Invoking it calls goBackWebView on the given fragment.
 */
package li.yapp.sdk.features.webview.presentation.view

class GoBackOnErrorAction(
    private val fragment: YLCustomDetailFragment,
) : () -> Unit {
    override fun invoke() = fragment.goBackWebView()
}
