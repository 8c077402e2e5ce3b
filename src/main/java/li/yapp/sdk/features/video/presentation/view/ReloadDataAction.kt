/*
 * Callable that hides the fragment's error view, then asks the fragment to reload its data.
 */
package li.yapp.sdk.features.video.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

class ReloadDataAction(
    private val fragment: YLVideoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
