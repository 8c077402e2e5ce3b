/*
 * Supplies the shop selector's select item with its own empty-state row for the bottom sheet.
 * EmptyItem is an inner class, so its button click can be handed to a ClickDispatcher built with
 * the outer item. createEmptyItem builds that row from the component's bottom sheet empty
 * appearance.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ShopSelectorComponentBottomSheetEmptyBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import app.view.lottie.ClickDispatcher

class InputShopSelectComponentItem(
    componentInfo: SelectComponentInfo,
    viewModel: Form2ViewModel,
    lifecycleOwner: LifecycleOwner,
    val activity: Activity
) : InputSelectComponentItem(componentInfo, viewModel, lifecycleOwner) {

    /**
     * Kept as a property so createEmptyItem can read the constructor argument.
     */
    private val selectComponentInfo = componentInfo

    inner class EmptyItem(
        private val appearance: BottomSheetAppearance.Empty
    ) : BindableItem<ItemForm2ShopSelectorComponentBottomSheetEmptyBinding>() {

        override fun getLayout() = R.layout.item_form2_shop_selector_component_bottom_sheet_empty

        override fun bind(viewBinding: ItemForm2ShopSelectorComponentBottomSheetEmptyBinding, position: Int) {
            viewBinding.appearance = appearance
            // The dispatcher gets 1 and the enclosing shop select item, not the inner EmptyItem.
            viewBinding.button.setOnClickListener(ClickDispatcher(1, this@InputShopSelectComponentItem))
        }
    }

    /**
     * Each call returns a new EmptyItem.
     */
    override fun createEmptyItem(): Item<out GroupieViewHolder> {
        return EmptyItem(selectComponentInfo.appearance.bottomSheet.empty)
    }
}
