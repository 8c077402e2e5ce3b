/*
 * Receives the shop cell list and, when it is non-null, shows the contents and hands the cells
 * with the view model's signature to the list adapter.
 */
package li.yapp.sdk.features.shop.presentation.view

import java.util.Objects
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

class ShopCellsObserver(
    private val fragment: YLShopFragment,
    private val model: YLShopViewModel
) : (List<*>?) -> Unit {
    override fun invoke(cells: List<*>?) {
        val TAG = YLShopFragment.TAG
        Objects.toString(cells)
        // A null list leaves the current view unchanged.
        if (cells != null) {
            fragment.showContents()
            fragment.shopListAdapter.setCells(cells, model.signature)
        }
    }
}
