/*
 * Displays a form text component: binding just passes the component info to the layout's data
 * binding, which renders it.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2TextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

class TextComponentItem(
    override val componentInfo: TextComponentInfo
) : BaseComponentItem<ItemForm2TextComponentBinding>(componentInfo) {
    override fun getLayout() = R.layout.item_form2_text_component

    override fun bind(viewBinding: ItemForm2TextComponentBinding, position: Int) {
        viewBinding.componentInfo = componentInfo
    }
}
