/*
 * Invoking it calls goBackWebView; LoadCmsSettingsJob passes it as the error view's back action.
 */
package li.yapp.sdk.features.webview.presentation.view

class GoBackOnFailureAction(
    private val fragment: YLCustomDetailFragment,
) : () -> Unit {
    override fun invoke() = fragment.goBackWebView()
}
