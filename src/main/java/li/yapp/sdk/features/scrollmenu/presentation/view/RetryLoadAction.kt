/*
 * Retry callback for the scroll menu fragment that hides the error view first and then asks the
 * fragment to reload.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

internal class RetryLoadAction constructor(
    private val fragment: YLScrollMenuFragment
) : () -> Unit {

    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
