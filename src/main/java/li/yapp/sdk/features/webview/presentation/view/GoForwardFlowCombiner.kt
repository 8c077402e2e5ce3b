/*
 * Going forward is allowed only when history permits it and no page is loading.
 */
package li.yapp.sdk.features.webview.presentation.view

object GoForwardFlowCombiner {
    fun combine(
        canGoForward: Boolean,
        isPageLoading: Boolean,
    ): Boolean = canGoForward && !isPageLoading
}
