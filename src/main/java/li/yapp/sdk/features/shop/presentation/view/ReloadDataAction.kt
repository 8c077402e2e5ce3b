/*
 * Retry action that hides the fragment's error view and then reloads its data.
 */
package li.yapp.sdk.features.shop.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

class ReloadDataAction(private val fragment: YLShopFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
