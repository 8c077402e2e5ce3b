/*
 * Retry callback for the favorite screen that hides the error view first, then asks the fragment
 * to reload.
 */
package li.yapp.sdk.features.favorite.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

class ErrorRetryAction(
    private val fragment: YLFavoriteFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
