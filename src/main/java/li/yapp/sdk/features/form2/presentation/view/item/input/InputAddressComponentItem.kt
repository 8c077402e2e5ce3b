/*
 * Renders an address input as a group of child input items that it creates, inflates and binds
 * itself. Zip code, prefecture selector and city go into standardField, and optional address lines
 * are appended to the root. Each child gets its own next-field flag, so the last field present
 * takes over this item's hasNextInputComponent. Edits to the zip code set valueChanged, and its
 * focus-lost listener receives this item. Coroutines run on the main dispatcher under a supervisor
 * job that detach or unbind cancels.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.form2.input.AddressFocusLabelListener
import app.form2.input.AddressFocusLostListener
import app.form2.input.SelectorHeightSyncListener
import com.xwray.groupie.databinding.GroupieViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputAddressComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import kotlin.coroutines.CoroutineContext

/**
 * 住所入力コンポーネント
 */
class InputAddressComponentItem(
    componentInfo: InputAddressComponentInfo,
    val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val group: ViewGroup?
): BaseInputComponentItem<ItemForm2InputAddressComponentBinding>(componentInfo), CoroutineScope {

    /**
     * Same object as inputInfo, but typed as address info so the per-field infos can be read.
     */
    @JvmField
    internal val info = componentInfo
    /**
     * Set near the start of each bind; createTextItem adds its views through it, so it must be set
     * before the address lines are created.
     */
    internal var binding: ItemForm2InputAddressComponentBinding? = null
        private set
    /**
     * Child items are recreated on every bind, so these references point only to the items from
     * the latest bind.
     */
    private var zipCodeItem: InputTextComponentItem? = null
    @JvmField
    internal var prefectureItem: InputSelectComponentItem? = null
    @JvmField
    internal var cityItem: InputTextComponentItem? = null
    @JvmField
    internal var address1Item: InputTextComponentItem? = null
    @JvmField
    internal var address2Item: InputTextComponentItem? = null
    @JvmField
    internal var address3Item: InputTextComponentItem? = null

    /**
     * 郵便番号の入力値が変更されたかどうか
     * */
    @JvmField
    internal var valueChanged = false

    /**
     * Nothing here replaces the job, so once detach or unbind has cancelled it, it stays cancelled
     * for the rest of the item's life.
     */
    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun getLayout(): Int = R.layout.item_form2_input_address_component

    /**
     * Builds each sub-field by inflating and binding its own item by hand into standardField; a
     * repeated bind first removes the fields added by the previous bind.
     */
    override fun bind(viewBinding: ItemForm2InputAddressComponentBinding) {
        // Both clears must run before re-adding: standardField loses all its sub-fields, and the
        // root keeps only its first child, dropping the address lines that createTextItem appended
        // last time.
        viewBinding.standardField.removeAllViews()
        (viewBinding.root as? LinearLayout)?.let { it.removeViews(1, it.childCount - 1) }
        binding = viewBinding
        viewBinding.appearance = info.appearance

        val ctx = viewBinding.root.context
        val inflater = LayoutInflater.from(ctx)

        val fieldMargin: Int = ctx.resources.getDimensionPixelSize(
            R.dimen.form2_input_address_field_horizontal_margin
        )

        // Weight 1 lets the zip code field share standardField's space equally with the other
        // weight-1 fields along its orientation.
        val wrapContentLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        )

        // 郵便番号を出す
        var zipCodeEditText: EditText? = null
        InputTextComponentItem(
            info.zipCodeFieldInfo,
            viewModel,
            lifecycleOwner,
            group
        ).also { textItem ->
            val itemBinding = ItemForm2InputTextComponentBinding.inflate(inflater)
            viewBinding.standardField.addView(itemBinding.root, wrapContentLp)
            // The prefecture selector always follows, so the zip code field always has a next
            // field.
            textItem.hasNextInputComponent = true
            textItem.bind(itemBinding)

            zipCodeEditText = itemBinding.textInputLayout.editText
            zipCodeItem = textItem
        }

        // One params object is shared by prefecture and city; the left margin separates each of
        // them from the field before it.
        val marginLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        ).apply {
            leftMargin = fieldMargin
        }

        // 都道府県を出す
        InputSelectComponentItem(
            info.prefectureFieldInfo.copy(
                placeholder = "",
                appearance = info.prefectureFieldInfo.appearance.copy(
                    margin = MarginAppearance(
                        left = 0,
                        right = 0
                    ),
                    elementPadding = PaddingAppearance(0, 0, 0, 0),
                    backgroundTintShape = BackgroundShapeAppearance(
                        0,
                        cornerRadius = BackgroundShapeAppearance.CornerRadius.Pixel(0f),
                        border = LineAppearance(0, 0),
                        underline = LineAppearance(0, 0)
                    )
                )
            ),
            viewModel,
            lifecycleOwner
        ).also { selectItem ->
            val fieldPadding = ctx.resources.getDimensionPixelSize(
                R.dimen.form2_input_text_name_bottom_margin
            )

            // The copied info above blanks the selector's own placeholder, margins, padding and
            // background, because the FloatingLabelLayout built here draws those instead.
            val itemBinding = ItemForm2SelectorComponentBinding.inflate(inflater)
            viewBinding.standardField.addView(
                FloatingLabelLayout(ctx).also { layout ->
                    val setting = info.prefectureFieldInfo.appearance
                    // The background combines the prefecture's shape with the zip code's tint
                    // shape, taking the prefecture's corners, so both fields share one tint.
                    layout.setBackgroundShape(
                        setting.backgroundShape,
                        info.zipCodeFieldInfo.appearance.backgroundTintShape.copy(
                            corners = setting.backgroundShape.corners,
                            cornerRadius = setting.backgroundShape.cornerRadius
                        )
                    )
                    // The padding zeroed in the selector's copied info is applied to this wrapper
                    // instead.
                    layout.setPadding(
                        setting.elementPadding.left,
                        setting.elementPadding.top,
                        setting.elementPadding.right,
                        setting.elementPadding.bottom
                    )
                    layout.label = info.prefectureFieldInfo.name
                    // Label color and sizes come from the zip code appearance so both labels
                    // match; the expanded label uses the text size.
                    info.zipCodeFieldInfo.appearance.let { setting ->
                        layout.labelTextColor = setting.itemTitle.color
                        layout.collapsedLabelTextSize = setting.itemTitle.size
                        layout.expandLabelTextSize = setting.text.size
                    }
                    // The selected items and the placeholder get the same top padding, which
                    // leaves room for the collapsed label above them.
                    itemBinding.selectedItems.setPadding(0, fieldPadding, 0, 0)
                    layout.addView(itemBinding.root)

                    // A separate TextView shows the prefecture's real placeholder, styled from the
                    // prefecture text appearance; the listeners below control its visibility.
                    val placeholder = TextView(ctx).also { tv ->
                        tv.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        tv.setPadding(0, fieldPadding, 0, 0)
                        tv.maxLines = 1
                        tv.text = info.prefectureFieldInfo.placeholder
                        tv.textAlignment = info.prefectureFieldInfo.appearance.text.align.getViewTextAlign()
                        tv.setTextColor(info.prefectureFieldInfo.appearance.placeholderTextColor)
                        tv.setTypeface(null, info.prefectureFieldInfo.appearance.text.weight.getViewStyle())
                        tv.textSize = info.prefectureFieldInfo.appearance.text.size
                        layout.addView(tv)
                    }

                    // The focus listener goes on the view tree observer, so it hears focus changes
                    // anywhere in the tree; it receives this item, the wrapper and the
                    // placeholder.
                    itemBinding.root.viewTreeObserver.addOnGlobalFocusChangeListener(
                        AddressFocusLabelListener(
                            this@InputAddressComponentItem,
                            layout,
                            placeholder
                        )
                    )

                    // Selection changes lock the label collapsed and hide the placeholder while
                    // anything is selected.
                    selectItem.onSelectedItemsChangeListener =
                        SelectedItemsListener(
                            layout = layout,
                            view = placeholder
                        )
                },
                marginLp
            )

            // The city field always follows the selector.
            selectItem.hasNextInputComponent = true
            selectItem.bind(itemBinding)

            // Moving forward from the zip code lands on the selector's selected-items view.
            zipCodeItem?.setNextFocus(itemBinding.selectedItems.id)

            // Called on every global layout of the zip EditText, with the selector binding and
            // that EditText.
            zipCodeEditText?.let { et ->
                et.viewTreeObserver.addOnGlobalLayoutListener(
                    SelectorHeightSyncListener(
                        itemBinding,
                        et
                    )
                )
            }

            prefectureItem = selectItem
        }

        // 市区町村を出す
        InputTextComponentItem(
            info.cityFieldInfo,
            viewModel,
            lifecycleOwner,
            group
        ).also { textItem ->
            val itemBinding = ItemForm2InputTextComponentBinding.inflate(inflater)
            viewBinding.standardField.addView(itemBinding.root, marginLp)
            // City is last only when address1 is absent and this item has no next component; the
            // address lines below follow the same rule, and the last one present takes
            // hasNextInputComponent as it is.
            textItem.hasNextInputComponent = info.address1FieldInfo != null || hasNextInputComponent
            textItem.bind(itemBinding)

            cityItem = textItem
        }

        // 丁目・番地までを出す
        address1Item = info.address1FieldInfo?.let { address1FieldInfo ->
            createTextItem(
                info = address1FieldInfo,
                inflater = inflater,
                hasNext = info.address2FieldInfo != null || hasNextInputComponent
            )
        }

        // 建物名を出す
        address2Item = info.address2FieldInfo?.let { address2FieldInfo ->
            createTextItem(
                info = address2FieldInfo,
                inflater = inflater,
                hasNext = info.address3FieldInfo != null || hasNextInputComponent
            )
        }

        // その他住所を出す
        address3Item = info.address3FieldInfo?.let { address3FieldInfo ->
            createTextItem(
                info = address3FieldInfo,
                inflater = inflater,
                hasNext = hasNextInputComponent
            )
        }

        // Any zip code edit sets valueChanged; nothing in this class resets it, even on a rebind.
        zipCodeItem?.onValueChangeListener = { _, _ ->
            valueChanged = true
        }

        // The focus-lost listener receives this item itself rather than single fields.
        zipCodeItem?.onFocusChangeListener = AddressFocusLostListener(this)
    }

    /**
     * Cancelling on detach as well as unbind stops the work when the view leaves the window, even
     * if it is later reattached without a rebind.
     */
    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ItemForm2InputAddressComponentBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        job.cancel()
    }

    /**
     * Cancelling an already cancelled job has no effect, so running both paths is harmless.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputAddressComponentBinding>) {
        super.unbind(viewHolder)
        job.cancel()
    }

    /**
     * Appends a text item at the end of the root and binds it; if binding is still null, the view
     * is not added but the item is bound anyway.
     */
    fun createTextItem(
        info: InputTextComponentInfo,
        inflater: LayoutInflater,
        hasNext: Boolean
    ): InputTextComponentItem =
        InputTextComponentItem(
            componentInfo = info,
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            container = group
        ).also { textItem ->
            val itemBinding = ItemForm2InputTextComponentBinding.inflate(inflater)
            (binding?.root as? LinearLayout)?.addView(itemBinding.root)
            textItem.hasNextInputComponent = hasNext
            textItem.bind(itemBinding)
        }
}
