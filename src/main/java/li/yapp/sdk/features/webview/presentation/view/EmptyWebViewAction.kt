/*
 * A no-op action for places that need a () -> Unit callback.
 */
package li.yapp.sdk.features.webview.presentation.view

object EmptyWebViewAction : () -> Unit {
    override fun invoke() {}
}
