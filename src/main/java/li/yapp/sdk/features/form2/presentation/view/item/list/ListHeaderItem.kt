/*
 * Groupie item for the form list's header row; binding only passes the shared view model and the
 * list appearance to the data-bound layout, which does the rest.
 */
package li.yapp.sdk.features.form2.presentation.view.item.list

import com.xwray.groupie.databinding.BindableItem

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ListHeaderBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal class ListHeaderItem(
    private val viewModel: Form2ViewModel,
    private val appearance: ListScreenAppearance
) : BindableItem<ItemForm2ListHeaderBinding>() {

    override fun getLayout(): Int = R.layout.item_form2_list_header

    override fun bind(viewBinding: ItemForm2ListHeaderBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.appearance = appearance
    }
}
