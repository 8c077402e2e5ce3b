/*
 * Groupie row that builds one toggle button per `SearchSaleInfo` toggle inside a `FlexboxLayout`
 * during `bind`. `unbind` removes them again, so a rebound view never holds duplicates. Changing a
 * button's checked state writes the new value into its toggle object and restyles the button
 * through `applyButtonStyle`. It then reports that single toggle through `onClickedChange`. A
 * click on the row root calls `onClick`.
 */
package li.yapp.sdk.features.valvilia.presentation.view.item

import android.util.TypedValue
import android.widget.CompoundButton
import com.google.android.flexbox.FlexboxLayout
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemValviLiaSearchSaleBinding
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSaleInfo
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class SearchSaleItem(
    private val info: SearchSaleInfo,
    private val onClickedChange: (List<QueryParamInfo.Toggle>) -> Unit,
    private val onClick: () -> Unit,
) : BindableItem<ItemValviLiaSearchSaleBinding>() {

    override fun getLayout(): Int =
        R.layout.item_ec_connect_search_sale

    override fun bind(viewBinding: ItemValviLiaSearchSaleBinding, position: Int) {
        val displayMetrics = viewBinding.root.context.resources.displayMetrics
        info.toggles.forEach { toggle ->
            val context = viewBinding.root.context
            // `CompoundButton` is abstract, so an empty anonymous subclass is created. It toggles
            // its checked state itself when clicked.
            val radioButton = object : CompoundButton(context) {}.apply {
                text = toggle.label
                // Set before the change listener is attached, so the initial state does not call
                // `onClickedChange`.
                isChecked = toggle.value
                applyButtonStyle(this, toggle.value)
                // Horizontal padding is 12dp and vertical padding is 8dp, both converted to pixels
                // for this screen's density.
                val hp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, resources.displayMetrics).toInt()
                val vp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt()
                setPadding(hp, vp, hp, vp)
                // Setting any click listener marks the view clickable, so taps reach
                // `performClick`, which toggles the state and fires the change listener below.
                setOnClickListener {}
                setOnCheckedChangeListener { buttonView, isChecked ->
                    toggle.value = isChecked
                    applyButtonStyle(buttonView, isChecked)
                    onClickedChange(listOf(toggle))
                }
            }
            // Added before its layout params are touched, because the `FlexboxLayout` supplies
            // them when the view is added; the cast below relies on that.
            viewBinding.saleContainer.addView(radioButton)
            (radioButton.layoutParams as FlexboxLayout.LayoutParams).apply {
                // Adds 8dp right and bottom margins, which space the buttons apart when they wrap
                // onto several lines.
                rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, displayMetrics).toInt()
                bottomMargin = rightMargin
            }.let {
                // Reassigning the params applies the changed margins to the view.
                radioButton.layoutParams = it
            }
        }

        viewBinding.root.setOnClickListener {
            onClick()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemValviLiaSearchSaleBinding>) {
        super.unbind(viewHolder)
        // Without this, the next `bind` on a recycled view would add a second set of buttons.
        viewHolder.binding.saleContainer.removeAllViews()
    }

    /**
     * The background comes from `info` according to the checked state. Text size, color and weight
     * come from the selected or unselected values in `info.appearance`.
     */
    private fun applyButtonStyle(button: CompoundButton, isChecked: Boolean) {
        val context = button.context
        button.background = info.getBackgroundDrawable(context.resources, isChecked)

        if (isChecked) {
            button.textSize = info.appearance.selectedTextSize
            button.setTextColor(info.appearance.selectedTextColor)
            button.setTypeface(null, info.appearance.selectedTextWeight)
        } else {
            button.textSize = info.appearance.unselectedTextSize
            button.setTextColor(info.appearance.unselectedTextColor)
            button.setTypeface(null, info.appearance.unselectedTextWeight)
        }
    }

    companion object {
        private val TAG = SearchSaleItem::class.simpleName
    }
}
