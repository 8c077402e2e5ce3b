/*
 * Groupie item for the form list's footer row. It hands the shared view model and the list
 * appearance to the data-bound layout. It also keeps the register button's enabled state in step
 * with the view model's registerButtonEnabled LiveData.
 */
package li.yapp.sdk.features.form2.presentation.view.item.list

import androidx.lifecycle.LifecycleOwner

import com.xwray.groupie.databinding.BindableItem

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ListFooterBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal class ListFooterItem(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: Form2ViewModel,
    private val appearance: ListScreenAppearance
) : BindableItem<ItemForm2ListFooterBinding>() {

    override fun getLayout(): Int = R.layout.item_form2_list_footer

    override fun bind(viewBinding: ItemForm2ListFooterBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.appearance = appearance
        // The observer is tied to lifecycleOwner, not to the view, so it keeps writing to this
        // binding until that owner's lifecycle ends.
        viewModel.registerButtonEnabled.observe(lifecycleOwner) { enable ->
            viewBinding.register.isEnabled = enable
        }
    }
}
