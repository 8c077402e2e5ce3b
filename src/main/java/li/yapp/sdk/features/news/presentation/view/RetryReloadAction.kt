/*
 * Retry handler that hides the fragment's error view and then asks it to reload its data.
 */
package li.yapp.sdk.features.news.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

class RetryReloadAction(
    private val fragment: YLPrDetailFragment
): () -> Unit {

    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
