/*
 * Merges three flags, so going back is offered if any one of them is true.
 */
package li.yapp.sdk.features.webview.presentation.view

object GoBackFlowCombiner {
    fun combine(
        canGoBack: Boolean,
        isPageLoading: Boolean,
        hasCustomView: Boolean,
    ): Boolean = canGoBack || isPageLoading || hasCustomView
}
