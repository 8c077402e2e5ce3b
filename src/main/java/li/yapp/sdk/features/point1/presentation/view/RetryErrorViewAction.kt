/*
 * Retry action for the error view: it hides the error view first, then asks the fragment to reload
 * its data.
 */
package li.yapp.sdk.features.point1.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

internal class RetryErrorViewAction(private val fragment: YLMypageFragment.YLMypageTwoViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
