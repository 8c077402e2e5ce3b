/*
 * Groupie row for one search drill-down entry. `bind` passes the item itself to the data-binding
 * layout, which reads `getDrillDownInfo` for its content. Clicks go through `onDrillDownItemClick`
 * to the `onClick` lambda.
 */
package li.yapp.sdk.features.valvilia.presentation.view.item

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemValviLiaSearchDrillDownBinding
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import com.xwray.groupie.databinding.BindableItem

class SearchDrillDownItem(
    private val drillDownInfo: SearchDrillDownInfo,
    private val onClick: () -> Unit,
) : BindableItem<ItemValviLiaSearchDrillDownBinding>() {

    override fun getLayout(): Int =
        R.layout.item_ec_connect_search_drill_down

    override fun bind(viewBinding: ItemValviLiaSearchDrillDownBinding, position: Int) {
        // The layout calls the getter and click method through this variable rather than through
        // fields set in `bind`.
        viewBinding.item = this
    }

    fun getDrillDownInfo(): SearchDrillDownInfo = drillDownInfo

    fun onDrillDownItemClick() {
        onClick()
    }

    companion object {
        private val TAG = SearchDrillDownItem::class.simpleName
    }
}
