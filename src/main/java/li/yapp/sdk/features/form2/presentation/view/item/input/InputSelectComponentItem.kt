/*
 * A form input that lets the user pick one or more options from grouped choices shown in a bottom
 * sheet. bind builds one GroupAdapter per item group, each holding a single Section, and loads
 * selectedItemIds from componentInfo.selectionIds. It then draws the chosen options as rows inside
 * selectedItems. Focusing that view asks the view model to show the sheet with those adapters, and
 * losing focus hides it again. A tap on a sheet row goes to onItemSelected, which changes
 * componentInfo.selectionIds and selectedItemIds together, redraws the chosen rows and the sheet
 * rows, and passes the old selection to the view model. unbind closes the action channel and
 * clears all per-bind state, so bind must run again before the sheet is used.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.core.presentation.extension.doOnSoftKeyboardClosed
import li.yapp.sdk.core.presentation.extension.activity
import app.form2.input.SelectItemCollapse
import app.form2.input.SelectItemCollapseSilently
import app.form2.input.SelectTouchListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.databinding.BindableItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetSectionHeaderBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentPlaceholderBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentSelectedBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

open class InputSelectComponentItem(
    override val componentInfo: SelectComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseInputComponentItem<ItemForm2SelectorComponentBinding>(componentInfo) {
    /**
     * Called with the chosen items from non-virtual groups, in group order, each time
     * renderSelectedItems runs, including the first render in bind.
     */
    var onSelectedItemsChangeListener : ((Set<SelectComponentInfo.Item>)->Unit)? = null
    /**
     * Set in bind and nulled in unbind; renderSelectedItems returns early while it is null.
     */
    internal var binding : ItemForm2SelectorComponentBinding? = null
    /**
     * Holds one adapter per entry of itemGroups, in the same order; updateSections reads group i
     * by the adapter's index, so both lists must stay the same length.
     */
    private val sections = arrayListOf<GroupAdapter<GroupieViewHolder>>()
    /**
     * Mirrors componentInfo.selectionIds in insertion order; every change path updates both so the
     * sheet rows and the chosen rows agree with the stored value.
     */
    private val selectedItemIds = LinkedHashSet<String>()
    /**
     * A new channel is made in each bind and passed to the view model with the sheet; this item
     * sends Collapse through it when an error message appears.
     */
    internal var bottomSheetActionChannel : Channel<Form2ViewModel.BottomSheet.Action>? = null

    override fun getLayout(): Int = R.layout.item_form2_selector_component

    override val hasKeyboardInput: Boolean
        get() = false

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(viewBinding: ItemForm2SelectorComponentBinding) {
        val context = viewBinding.root.context
        this.binding = viewBinding
        val componentInfo = this.componentInfo
        viewBinding.readonly = componentInfo.readonly
        viewBinding.appearance = componentInfo.appearance
        if (componentInfo.readonly) {
            // The readonly notice is styled with the same error decoration as validation messages.
            viewBinding.infoMessage.text = componentInfo.appearance.error.decorateErrorMessages(context, listOf(context.getString(R.string.form2_info_message_readonly)))
        }

        // 初期選択項目の設定
        componentInfo.itemGroups.forEach { group ->
            group.items.filter { componentInfo.selectionIds.contains(it.id) }.map { it.id }.let(selectedItemIds::addAll)
            // Each group's adapter holds exactly one Section at top-level index 0, which
            // updateSections casts and fills; anything added before it would break that cast.
            sections += GroupAdapter<GroupieViewHolder>().also {
                it.add(Section())
            }
        }
        // Both renders run only after every group has its adapter, so updateSections never indexes
        // past the end of sections.
        renderSelectedItems()
        updateSections()

        bottomSheetActionChannel = Channel()

        // 選択肢表示ボタン
        viewBinding.selectedItems.setOnFocusChangeListener { _, hasFocus ->
            val info = this.componentInfo
            if (hasFocus) {
                // Tabs show one list per group under the group names; the other styles show all
                // groups in one list without titles.
                val titles: List<String>
                val adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
                // Tab style hands the same GroupAdapter instances to the sheet, so later
                // updateSections calls change the open sheet directly.
                if (info.groupStyle == SelectComponentInfo.GroupStyle.Tab) {
                    titles = info.itemGroups.map { it.name }
                    adapters = sections.toList()
                } else {
                    titles = emptyList()
                    // Other styles chain every group adapter into one ConcatAdapter; three groups
                    // give one list with three segments back to back.
                    adapters = listOf(ConcatAdapter(sections.toList()))
                }
                // The sheet is shown once the soft keyboard has closed, so it is not laid out
                // under the keyboard.
                binding?.root?.context?.activity?.doOnSoftKeyboardClosed {
                    viewModel.showBottomSheet(
                        titles, adapters, info.multipleSelection, info.appearance.bottomSheet,
                        null, bottomSheetActionChannel
                    )
                }
            } else {
                // The sheet is hidden first, and only then is the lost focus reported to the view
                // model.
                viewModel.hideBottomSheet()
                viewModel.onComponentLostFocus(info)
            }
        }
        // The custom touch listener drives how touches on the chosen-items area reach this view.
        viewBinding.selectedItems.setOnTouchListener(SelectTouchListener(viewBinding))

        // エラーメッセージ
        val errorMessagesLiveData = viewModel.errorMessageForComponent(componentInfo)
        // The observer is tied to lifecycleOwner rather than to the view, so unbind removes it
        // through the tag stored below.
        errorMessagesLiveData.observe(lifecycleOwner, Observer<List<String>> {
            viewBinding.errorMessage.text = componentInfo.appearance.error.decorateErrorMessages(context, it).also { message ->
                if (message.isNotEmpty()) {
                    // Any non-empty error text sends Collapse from the lifecycle scope; the
                    // channel has no buffer, so the send suspends until the sheet side receives
                    // it.
                    lifecycleOwner.lifecycleScope.launch {
                        bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse())
                    }
                }
            }
        })
        // The LiveData is kept on the root view so unbind can find it and drop this owner's
        // observers.
        viewBinding.root.setTag(R.id.form2ErrorMessagesLiveData, errorMessagesLiveData)
    }

    override fun unbind(viewHolder: com.xwray.groupie.databinding.GroupieViewHolder<ItemForm2SelectorComponentBinding>) {
        super.unbind(viewHolder)

        bottomSheetActionChannel?.close()
        bottomSheetActionChannel = null

        // After clearing, updateSections loops over nothing until the next bind rebuilds the
        // adapters.
        sections.clear()
        selectedItemIds.clear()

        binding?.root?.let {
            (it.getTag(R.id.form2ErrorMessagesLiveData) as? LiveData<*>)?.removeObservers(lifecycleOwner)
            it.setTag(R.id.form2ErrorMessagesLiveData, null)
        }
        binding = null
    }

    override fun onVisibleWhenListScrollDown() {
        // Taking focus here triggers the focus listener in bind, which opens the sheet.
        requestFocus()
    }

    fun onItemSelected(itemId : String) {
        val componentInfo = componentInfo
        // A copy of the selection is taken before any change and handed to the view model as the
        // previous value.
        val currentSelections = componentInfo.selectionIds.toList()
        // In single-select mode the old choice is dropped first, so with "a" chosen, tapping "b"
        // leaves only "b". Tapping "a" again clears it and adds it back, so it stays chosen.
        if (!componentInfo.multipleSelection && selectedItemIds.isNotEmpty()) {
            componentInfo.selectionIds = emptyList()
            selectedItemIds.clear()
        }
        // In multi-select mode, tapping an option that is already chosen removes it instead of
        // adding it.
        if (componentInfo.multipleSelection && componentInfo.selectionIds.contains(itemId)) {
            removeSelection(itemId)
            return
        }
        val maxCount = componentInfo.regulation.maxCount
        // In single-select mode the count is zero here after the reset above. In multi-select mode
        // with maxCount 3 and three options chosen, a fourth tap adds nothing and runs
        // SelectItemCollapse instead.
        if (componentInfo.selectionIds.size >= maxCount) {
            lifecycleOwner.lifecycleScope.launch {
                SelectItemCollapse(this@InputSelectComponentItem).collapse()
            }
            return
        }

        componentInfo.selectionIds += itemId
        selectedItemIds += itemId
        renderSelectedItems()
        updateSections()
        viewModel.onComponentValueChanged(componentInfo, currentSelections)

        // After a single-select pick, the item runs SelectItemCollapseSilently.
        if (!componentInfo.multipleSelection) {
            lifecycleOwner.lifecycleScope.launch {
                SelectItemCollapseSilently(this@InputSelectComponentItem).collapse()
            }
        }
    }

    /**
     * Called from a chosen row's remove button and from the multi-select toggle in onItemSelected.
     */
    fun removeSelection(itemId: String) {
        val componentInfo = componentInfo
        val currentSelections = componentInfo.selectionIds.toList()
        componentInfo.selectionIds -= itemId
        selectedItemIds -= itemId
        renderSelectedItems()
        updateSections()
        viewModel.onComponentValueChanged(componentInfo, currentSelections)
    }

    /**
     * Replaces the whole selection with itemIds in the given order, without the maxCount check
     * that onItemSelected applies.
     */
    fun updateSelections(itemIds: List<String>) {
        val componentInfo = componentInfo
        val currentSelections = componentInfo.selectionIds.toList()
        componentInfo.selectionIds = emptyList()
        selectedItemIds.clear()
        componentInfo.selectionIds += itemIds
        selectedItemIds += itemIds

        renderSelectedItems()
        updateSections()
        viewModel.onComponentValueChanged(componentInfo, currentSelections)
    }

    /**
     * Rebuilds every group's sheet rows from selectedItemIds, so the checked state follows the
     * current selection.
     */
    fun updateSections() {
        sections.forEachIndexed { i, section ->
            val componentInfo = componentInfo
            val group = componentInfo.itemGroups[i]
            val items = group.items
            val children = section.getTopLevelGroup(0) as Section
            if (items.isNotEmpty()) {
                // Only the Section style gets a header; the header of every group after the first
                // shows a divider.
                if (componentInfo.groupStyle == SelectComponentInfo.GroupStyle.Section) {
                    // GroupStyle.Section なのでセクションヘッダーを設定
                    children.setHeader(SectionHeaderItem(
                        sectionName = group.name,
                        appearance = componentInfo.appearance.bottomSheet,
                        showDivider = i > 0
                    ))
                } else {
                    children.removeHeader()
                }
                val newData = componentInfo.itemGroups[i].items.mapIndexed { index, item ->
                    BottomSheetItem(
                        item = item,
                        isSelected = selectedItemIds.contains(item.id),
                        appearance = componentInfo.appearance.bottomSheet,
                        showDivider = when (componentInfo.groupStyle) {
                            // None style shows all groups as one list, so only the very first row
                            // lacks a divider. With two groups of two, rows (0,0), (0,1), (1,0),
                            // (1,1) get no, yes, yes, yes.
                            SelectComponentInfo.GroupStyle.None -> (i > 0 || index > 0)
                            SelectComponentInfo.GroupStyle.Section, SelectComponentInfo.GroupStyle.Tab -> index > 0
                        },
                    )
                }.ifEmpty { null }
                newData?.let { children.replaceAll(it) }
            } else {
                // An empty group shows createEmptyItem's row; the default null gives an empty
                // list, which clears the section.
                children.update(listOfNotNull(createEmptyItem()))
            }
        }
    }

    /**
     * Redraws the chosen-items area from scratch on each call, so it may be called after any
     * change.
     */
    private fun renderSelectedItems() {
        val binding = binding ?: return
        binding.selectedItems.removeAllViews()

        val componentInfo = componentInfo

        // Virtual groups are left out of the chosen rows and the listener, though their ids still
        // count in selectedItemIds and in the sheet.
        componentInfo.itemGroups
            .filterNot { it.virtual }
            .flatMap { group ->
                group.items.filter { selectedItemIds.contains(it.id) }.mapIndexed { index, item ->
                    group.takeIf { index == 0 } to item
                }
            }.forEachIndexed { i, (group, item) ->
                binding.selectedItems.addView(ItemForm2SelectorComponentSelectedBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.selectedItems,
                    false
                ).apply {
                    // Only the first chosen item of each group carries its group, so the group
                    // name appears once above that group's rows.
                    this.groupName = group?.name ?: ""
                    this.text = item.name
                    this.readonly = componentInfo.readonly
                    this.appearance = componentInfo.appearance
                    btnRemove.setOnClickListener { removeSelection(item.id) }

                    // layoutParam
                    if (i != 0) {
                        // Every row after the first gets a top margin: the larger group margin
                        // when it starts a new group, and the item margin otherwise.
                        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = root.context.resources.getDimensionPixelSize(
                            if (group != null) R.dimen.form2_input_select_selected_group_margin
                            else R.dimen.form2_input_select_selected_item_margin
                        )
                        root.layoutParams = layoutParams
                    }
                    // The item id is stored as the row's tag.
                    root.tag = item.id
                }.root)
            }

        // プレースホルダーを表示
        if (binding.selectedItems.childCount <= 0 && (componentInfo.placeholder.isNotEmpty() || componentInfo.appearance.placeHolderIconUrl != null)) {
            // The placeholder appears only when nothing is chosen and there is placeholder text or
            // a placeholder icon.
            binding.selectedItems.addView(ItemForm2SelectorComponentPlaceholderBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.selectedItems,
                false
            ).apply {
                this.componentInfo = componentInfo
            }.root)
        }

        onSelectedItemsChangeListener?.invoke(componentInfo.itemGroups
            .filterNot { it.virtual }
            .flatMap { group ->
                group.items.filter { selectedItemIds.contains(it.id) }
            }.toSet()
        )
    }

    /**
     * Subclasses override this to supply the row that is shown for a group with no items.
     */
    open fun createEmptyItem() : Item<out GroupieViewHolder>? = null

    /**
     * One sheet row; isSelected is fixed when the row is built, so a new item is made on each
     * updateSections call.
     */
    inner class BottomSheetItem(
        private val item: SelectComponentInfo.Item,
        private val isSelected : Boolean,
        private val appearance: BottomSheetAppearance,
        private val showDivider : Boolean,
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout(): Int = R.layout.item_form2_selector_component_bottom_sheet

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            (viewBinding as ItemForm2SelectorComponentBottomSheetBinding).let {
                it.item = item
                it.appearance = appearance
                it.isSelected = isSelected
                it.showDivider = showDivider
                // A tap is routed back to the outer item's onItemSelected.
                it.root.setOnClickListener { onItemSelected(item.id) }
            }
        }
    }

    /**
     * The group title row shown above each group in the Section style.
     */
    inner class SectionHeaderItem(
        private val sectionName: String,
        private val appearance: BottomSheetAppearance,
        private val showDivider : Boolean
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout(): Int = R.layout.item_form2_selector_component_bottom_sheet_section_header

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            (viewBinding as ItemForm2SelectorComponentBottomSheetSectionHeaderBinding).also {
                it.text = sectionName
                it.showDivider = showDivider
                it.appearance = appearance
            }
        }
    }
}
