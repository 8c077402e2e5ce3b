/*
 * Binds one form component's summary row on the list screen. It wires the row's tap to the view
 * model's input navigation and its error text to the view model's per-component error LiveData. A
 * composite component with empty display text is split into a main row for its first valued input,
 * plus one inflated row in subComponents for each further valued input. Each row stores its error
 * LiveData as a tag on its root view, so unbind can find it, remove the observers tied to
 * lifecycleOwner and clear the tag.
 */
package li.yapp.sdk.features.form2.presentation.view.item.list

import android.content.Context
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages

import android.view.LayoutInflater
import android.view.View

import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ListBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * リスト一覧用 [BindableItem] 実装
 *
 * @property [componentInfo] リスト一覧に表示するコンポーネント情報
 * @property [viewModel] フォームのViewModel
 * @property [lifecycleOwner] 各種LiveDataにバインドするオーナー
 */
internal class ListItem(
    private val componentInfo: InputComponentInfo,
    private val viewModel: Form2ViewModel,
    private val appearance: ListScreenAppearance,
    private val lifecycleOwner: LifecycleOwner,
) : BindableItem<ItemForm2ListBinding>() {

    override fun getLayout(): Int = R.layout.item_form2_list

    /**
     * The binding from the last bind call; unbind reads it to reach the tagged views and then sets
     * it back to null.
     */
    private var binding: ItemForm2ListBinding? = null

    override fun bind(viewBinding: ItemForm2ListBinding, position: Int) {
        val context = viewBinding.root.context

        binding = viewBinding

        // A recycled binding may still hold sub rows from an earlier bind, so they are dropped
        // before new ones are added.
        viewBinding.subComponents.removeAllViews()

        val cpi = componentInfo
        // Only a composite with no display text of its own is split per input; every other
        // component, composite or not, gets a single row.
        if (cpi is CompositeInputComponentInfo && cpi.getDisplayText(context).isEmpty()) {
            val inputComponents = cpi.inputComponents.filter { it.hasValue() }
            // If no input has a value, the main row shows the composite itself and no sub rows are
            // added.
            val main = inputComponents.getOrNull(0) ?: cpi
            bindComponent(viewBinding, main, appearance, false)

            // For example, with inputs A, B and C where only A and C have values, A goes in the
            // main row and C gets one sub row.
            if (inputComponents.size >= 2) {
                inputComponents.drop(1).forEach { subComponent ->
                    val subViewBinding = ItemForm2ListBinding.inflate(LayoutInflater.from(context))

                    // Sub rows keep the list appearance but take a top margin from the
                    // form2_list_sub_component_top_margin dimension, with no bottom margin and
                    // zero padding.
                    val subAppearance = appearance.copy(
                        margin = MarginAppearance(
                            top = context.resources.getDimensionPixelSize(R.dimen.form2_list_sub_component_top_margin),
                            bottom = 0
                        ),
                        padding = PaddingAppearance(0, 0, 0, 0)
                    )
                    bindComponent(subViewBinding, subComponent, subAppearance, true)
                    viewBinding.subComponents.addView(subViewBinding.root)
                }
            }
        } else {
            bindComponent(viewBinding, cpi, appearance, false)
        }
    }

    /**
     * Every view checked here is either the main root or a sub row root, because bindComponent
     * tags exactly the root of the binding it is given.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2ListBinding>) {
        super.unbind(viewHolder)
        binding?.let { viewBinding ->
            (listOf<View>(viewBinding.root) + viewBinding.subComponents.children).forEach { view ->
                (view.getTag(R.id.form2ErrorMessagesLiveData) as? LiveData<*>)?.run {
                    removeObservers(lifecycleOwner)
                }
                view.setTag(R.id.form2ErrorMessagesLiveData, null)
            }
        }
        binding = null
    }

    private fun bindComponent(viewBinding: ItemForm2ListBinding, componentInfo: InputComponentInfo, appearance: ListScreenAppearance, isSubComponent: Boolean) {
        val context = viewBinding.root.context

        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.componentInfo = componentInfo
        viewBinding.appearance = appearance
        viewBinding.isSubComponent = isSubComponent
        // This reads the item's own componentInfo, not the parameter, so a tap on a sub row opens
        // input for the outer component too; a readonly component gets no listener.
        viewBinding.onClickListener = if (!this.componentInfo.readonly) View.OnClickListener { viewModel.moveToInput(this.componentInfo) } else null

        // Each row, main or sub, observes the errors for its own component.
        val errorMessagesLiveData = viewModel.errorMessageForComponent(componentInfo)
        // On each emission the row is hidden first and shown again only if the list has a first
        // message; an empty list leaves it hidden.
        errorMessagesLiveData.observe(lifecycleOwner) { result ->
            setErrorVisibility(viewBinding, appearance, isSubComponent)
            result.firstOrNull()?.let { message ->
                setErrorMessage(
                    context = context,
                    viewBinding = viewBinding,
                    errorText = componentInfo.errorText,
                    message = message
                )
            }
        }
        // The tag is what lets unbind remove this observer later; without it the observer would
        // stay attached to lifecycleOwner after the row is recycled.
        viewBinding.root.setTag(R.id.form2ErrorMessagesLiveData, errorMessagesLiveData)
    }

    /** Hides the error row until a message arrives. */
    private fun setErrorVisibility(viewBinding: ItemForm2ListBinding, appearance: ListScreenAppearance, isSubComponent: Boolean) {
        viewBinding.errorMessage.visibility = View.GONE
    }

    /** Shows the component's own error text when it has one, else the validation message. */
    private fun setErrorMessage(context: Context, viewBinding: ItemForm2ListBinding, errorText: String, message: String) {
        // The text is styled with the item's own appearance.error, so sub rows share the main
        // row's error styling.
        viewBinding.errorMessage.text = appearance.error.decorateErrorMessages(context, listOf(errorText.ifEmpty { message }))
        viewBinding.errorMessage.visibility = View.VISIBLE
    }
}
