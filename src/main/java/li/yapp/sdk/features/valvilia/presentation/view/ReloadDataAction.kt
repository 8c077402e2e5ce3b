/*
 * Callable that clears the error view from the list fragment's container, then asks that fragment
 * to reload its data.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

internal class ReloadDataAction(
    private val fragment: YLValviLiaListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView(parentView = fragment.binding.container)
        fragment.reloadData()
    }
}
