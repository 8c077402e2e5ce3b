/*
 * A retry action that hides the error view, then calls loadFeed; LoadCmsSettingsJob passes it as
 * the error view's reload action.
 */
package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

class HideErrorAndReloadAction(
    private val fragment: YLCustomDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.loadFeed()
    }
}
