/*
 * Decides what a back press does in the detail fragment: it closes a full-screen custom view
 * first, and otherwise, only when reloadOnResume is set, pops a child fragment or steps back in
 * the WebView history.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.activity.OnBackPressedCallback

import li.yapp.sdk.core.presentation.extension.hideErrorView

class BackPressedCallback(
    private val fragment: YLCustomDetailFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // If no case applies, the press is still consumed while this callback is enabled, and
        // nothing happens.
        when {
            fragment.webChromeClient?.hasCustomView() == true -> {
                fragment.webChromeClient?.onHideCustomView()
            }
            fragment.reloadOnResume -> {
                // ChildFragmentManagerが存在している場合はそれを終了させます
                if (fragment.fragmentAdded.value) {
                    fragment.childFragmentManager.popBackStack()
                } else {
                    // WebView上で戻る判定ができる場合はそれを終了させます
                    if (fragment.webView?.canGoBack() == true) {
                        fragment.hideErrorView()
                        fragment.webView?.goBack()
                    }
                }
            }
        }
    }
}
