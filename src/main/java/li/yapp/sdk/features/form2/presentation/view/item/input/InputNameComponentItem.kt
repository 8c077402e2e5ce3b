/*
 * Builds a name input for the form by nesting text-field items inside one binding. A standard row
 * holds last name, then first name; a kana row holds the optional last and first kana fields. Each
 * pair is split by a fixed-width spacer. Every nested field is a new InputTextComponentItem that
 * shares this item's view model, lifecycle owner and group, is bound at once, and is told whether
 * another input follows it.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputNameComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

class InputNameComponentItem(
    override val componentInfo: InputNameComponentInfo,
    val viewModel: Form2ViewModel,
    val lifecycleOwner: LifecycleOwner,
    val group: ViewGroup?
) : BaseInputComponentItem<ItemForm2InputNameComponentBinding>(componentInfo) {
    override fun getLayout(): Int = R.layout.item_form2_input_name_component

    override fun bind(viewBinding: ItemForm2InputNameComponentBinding) {
        viewBinding.appearance = componentInfo.appearance

        viewBinding.root.context.let {
            val inflater = LayoutInflater.from(it)
            val spaceMinWidth = it.resources.getDimensionPixelSize(R.dimen.form2_input_name_field_horizontal_margin)

            // Clearing first means a rebind of the same view replaces the fields instead of adding
            // a second set.
            viewBinding.standardField.removeAllViews()
            addTextField(componentInfo.lastNameFieldInfo, inflater, viewBinding.standardField, true)
            viewBinding.standardField.addView(Space(it).apply { minimumWidth = spaceMinWidth })
            // The first name has a following input if a last-name kana field exists or if this
            // component itself has a next input.
            addTextField(
                componentInfo.firstNameFieldInfo,
                inflater,
                viewBinding.standardField,
                componentInfo.lastNameKanaFieldInfo != null || hasNextInputComponent
            )

            viewBinding.kanaField.removeAllViews()
            componentInfo.lastNameKanaFieldInfo?.let { info ->
                addTextField(
                    info = info,
                    inflater = inflater,
                    layout = viewBinding.kanaField,
                    hasNextInputComponent = componentInfo.firstNameKanaFieldInfo != null || hasNextInputComponent
                )
            }
            // The spacer is added even when both kana fields are null, so the kana row can hold
            // only the spacer.
            viewBinding.kanaField.addView(Space(it).apply { minimumWidth = spaceMinWidth })
            componentInfo.firstNameKanaFieldInfo?.let { info ->
                addTextField(
                    info = info,
                    inflater = inflater,
                    layout = viewBinding.kanaField,
                    hasNextInputComponent = hasNextInputComponent
                )
            }
        }
    }

    /**
     * Inflates a text-field binding with no parent, adds it to the given row, then binds a new
     * item to it.
     */
    fun addTextField(
        info: InputTextComponentInfo,
        inflater: LayoutInflater,
        layout: LinearLayout,
        hasNextInputComponent: Boolean
    ) {
        val componentItem = InputTextComponentItem(info, viewModel, lifecycleOwner, group)
        val viewBinding = ItemForm2InputTextComponentBinding.inflate(inflater)
        // Each field gets weight 0.5, while the spacer gets no weight.
        layout.addView(viewBinding.root, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0.5f
        ))
        // Set before bind so the nested item sees it during binding.
        componentItem.hasNextInputComponent = hasNextInputComponent
        componentItem.bind(viewBinding)
    }
}
