/*
 * Binds a date input form component whose fields each offer year, month and day EditTexts. bind
 * draws the first field on the root binding, reuses or inflates child bindings in subComponents
 * for the remaining fields, and builds a keyboard accessory whose buttons move focus within
 * whichever field focusedBinding points at. bindField wires each field: text watchers that cap
 * values and advance focus, centring padding, a window-wide focus listener that maintains
 * focusedBinding, shows or hides the accessory through the view model and reports lost focus, and
 * an error LiveData observer stored as a view tag. unbind reads those tags to detach the
 * observers, so every bind must be paired with an unbind.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.view.children

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputDateComponentKeyboardAccessoryBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

import com.xwray.groupie.databinding.GroupieViewHolder

class InputDateComponentItem(
    override val componentInfo: InputDateComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseInputComponentItem<ItemForm2InputDateComponentBinding>(componentInfo) {

    /**
     * Set in bind and cleared in unbind, so requestFocus does nothing while the item is not bound.
     */
    var boundBinding: ItemForm2InputDateComponentBinding? = null
        private set
    /**
     * Rebuilt on every bind; focus listeners read this property when focus moves, so they always
     * use the newest accessory.
     */
    var keyboardAccessoryBinding: ItemForm2InputDateComponentKeyboardAccessoryBinding? = null
        private set
    /**
     * Binding of the field whose editContainer currently holds focus, set and cleared by the
     * global focus listener; the accessory buttons route focus through it and do nothing while it
     * is null.
     */
    var focusedBinding: ItemForm2InputDateComponentBinding? = null
        private set

    override fun bind(viewBinding: ItemForm2InputDateComponentBinding) {
        val context = viewBinding.root.context
        val layoutInflater = LayoutInflater.from(context)

        boundBinding = viewBinding

        // The first field uses the root binding itself and counts as the last field only when it
        // is the only one.
        componentInfo.fields.getOrNull(0)?.let { fieldInfo ->
            bindField(viewBinding, fieldInfo, componentInfo.appearance, componentInfo.fields.size == 1)
        }

        // 2つ目以降のサブフィールドを表示
        if (componentInfo.fields.size >= 2) {
            // Sub-fields share one appearance copy whose first property is replaced by a
            // MarginAppearance built from the vertical-margin dimension and 0.
            val appearanceForSubField = componentInfo.appearance.copy(
                MarginAppearance(
                    context.resources.getDimensionPixelSize(R.dimen.form2_input_date_field_vertical_margin),
                    0
                )
            )
            // index starts at 0 for the second field, so existing children are reused by position
            // and missing ones are inflated straight into subComponents; with 3 fields and 1
            // child, index 0 reuses child 0 and index 1 inflates a new one.
            componentInfo.fields.drop(1).forEachIndexed { index, fieldInfo ->
                val binding: ItemForm2InputDateComponentBinding? = if (index < viewBinding.subComponents.childCount) {
                    DataBindingUtil.findBinding(viewBinding.subComponents.getChildAt(index))
                } else {
                    DataBindingUtil.inflate<ItemForm2InputDateComponentBinding>(
                        layoutInflater,
                        R.layout.item_form2_input_date_component,
                        viewBinding.subComponents,
                        true
                    )
                }
                // A reused child without a data binding yields null, and that field is then
                // skipped.
                if (binding != null) {
                    // drop(1) shifts indices down by one, so the final field has index size - 2;
                    // with 4 fields that is index 2.
                    bindField(binding, fieldInfo, appearanceForSubField, index == componentInfo.fields.size - 2)
                }
            }

            // サブフィールドが余っていたら削除
            for (i in (componentInfo.fields.size - 1 until viewBinding.subComponents.childCount)) {
                // Children shift left after each removal, so the same position is removed
                // repeatedly; with 2 fields and 3 children, position 1 is removed twice, leaving
                // one sub-field.
                viewBinding.subComponents.removeViewAt(componentInfo.fields.size - 1)
            }
        } else {
            // 余りはすべて削除
            viewBinding.subComponents.removeAllViews()
        }

        // The accessory does not track a field directly; each button asks focusedBinding at click
        // time which EditText to focus.
        val keyboardAccessoryBinding = ItemForm2InputDateComponentKeyboardAccessoryBinding.inflate(
            LayoutInflater.from(context)
        )
        keyboardAccessoryBinding.apply {
            with(btnSelectYear) {
                setOnClickListener { focusedBinding?.editYear?.requestFocus() }
            }
            with(btnSelectMonth) {
                setOnClickListener { focusedBinding?.editMonth?.requestFocus() }
            }
            with(btnSelectDay) {
                setOnClickListener { focusedBinding?.editDay?.requestFocus() }
            }
        }
        this.keyboardAccessoryBinding = keyboardAccessoryBinding
    }

    /**
     * Error LiveData is stored as a tag on the root and on every sub-field root, so each one is
     * visited to drop the observers added in bindField.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputDateComponentBinding>) {
        boundBinding?.also { binding ->
            val allViews = listOf(binding.root) + binding.subComponents.children
            allViews.forEach { v ->
                val liveDataTag = R.id.form2ErrorMessagesLiveData
                (v.getTag(liveDataTag) as? LiveData<*>)?.removeObservers(lifecycleOwner)
                // The tag is cleared so a stale LiveData is not found again on a later unbind.
                v.setTag(liveDataTag, null)
            }
        }

        // Cleared before the base unbind so requestFocus stops reaching views that are being
        // recycled.
        boundBinding = null
        super.unbind(viewHolder)
    }

    /**
     * Called from the focus listener: each accessory button is shown only if the field has that
     * part, and is marked selected only when the focused view is that exact EditText.
     */
    private fun onElementFocused(
        binding: ItemForm2InputDateComponentBinding,
        focusedView: View?,
        fieldInfo: InputDateComponentInfo.Field
    ) {
        keyboardAccessoryBinding?.apply {
            btnSelectYear?.apply {
                visibility = if (fieldInfo.inputType.contains(InputDateComponentInfo.InputType.Year)) View.VISIBLE else View.GONE
                isSelected = focusedView === binding.editYear
            }
        }
        keyboardAccessoryBinding?.apply {
            btnSelectMonth?.apply {
                visibility = if (fieldInfo.inputType.contains(InputDateComponentInfo.InputType.Month)) View.VISIBLE else View.GONE
                isSelected = focusedView === binding.editMonth
            }
        }
        keyboardAccessoryBinding?.apply {
            btnSelectDay?.apply {
                visibility = if (fieldInfo.inputType.contains(InputDateComponentInfo.InputType.Day)) View.VISIBLE else View.GONE
                isSelected = focusedView === binding.editDay
            }
        }
    }

    /**
     * At most one watcher per EditText: the previous one is kept under a view tag and removed
     * before adding a new one, so repeated binds do not stack watchers. lastText and maxExceeded
     * belong to this watcher alone.
     */
    private fun setupDateEditText(
        editText: EditText,
        binding: ItemForm2InputDateComponentBinding,
        fieldInfo: InputDateComponentInfo.Field,
        length: Int,
        nextFocused: EditText?,
        maxValue: Int?
    ) {
        var lastText = ""
        var maxExceeded = false

        val watcherId = R.id.form2DateEditTextWatcher
        val oldWatcher = editText.getTag(watcherId) as? TextWatcher
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher)
        }
        val watcher = object : TextWatcher {
            // Snapshot taken before every edit so an over-limit value can be rolled back.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lastText = s.toString()
                maxExceeded = false
            }

            // Empty or non-numeric text raises NumberFormatException and leaves the flag false;
            // for a month, "13" exceeds 12 and sets it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                maxValue?.let {
                    try {
                        val value = s.toString().toInt()
                        if (value > it) maxExceeded = true
                    } catch (_: NumberFormatException) {
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (maxExceeded) {
                        // Restores the text from before the rejected edit instead of reporting the
                        // new value.
                        editText.setText(lastText)
                    } else {
                        // Only accepted edits reach the view model, which receives Unit as the
                        // value.
                        viewModel.onComponentValueChanged(fieldInfo, Unit)
                    }

                    // Auto-advance happens only while this EditText has focus, so text changed
                    // without focus never moves focus.
                    if (nextFocused != null && editText.hasFocus()) {
                        if (maxExceeded || s.length >= length) {
                            nextFocused.requestFocus()
                        } else {
                            maxValue?.let {
                                if (s.isNotEmpty()) {
                                    // Checks whether the digits typed so far, preceded by a 1,
                                    // already exceed the maximum; for a month maximum of 12, "3"
                                    // gives 13 and focus moves on, while "2" gives 12 and waits
                                    // for a second digit.
                                    val h = "1$s".toInt()
                                    if (h > it) {
                                        nextFocused.requestFocus()
                                    }
                                }
                            }
                        }
                    }
                }
                // Keeps the floating label collapsed whenever any part of the field holds a value.
                binding.floatingLabelLayout.lockCollapsed = fieldInfo.hasAnyValue()
            }
        }
        editText.addTextChangedListener(watcher)
        editText.setTag(watcherId, watcher)

        // 桁数分の「8」の幅を基準に文字を中央に寄せる
        val calculatePadding = {
            val dummyBounds = Rect()
            val dummyText = "8".repeat(length)
            editText.paint.getTextBounds(dummyText, 0, dummyText.length, dummyBounds)
            ((editText.width - dummyBounds.width()) / 2).let { padding ->
                editText.setPadding(padding,
                    editText.paddingTop,
                    editText.paddingRight,
                    editText.paddingBottom)
            }
        }
        // The padding needs the measured width, so it is applied now if layout is complete,
        // otherwise once after the next layout; a width of 200 with digit bounds of 60 gives a
        // left padding of 70.
        if (editText.isLaidOut && !editText.isLayoutRequested) {
            calculatePadding()
        } else {
            editText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the padding is applied once rather than on every later
                    // layout.
                    view.removeOnLayoutChangeListener(this)
                    calculatePadding()
                }
            })
        }
    }

    /**
     * Binds one field's views; it runs for the root field and for each sub-field binding, so every
     * listener it installs is scoped to that binding.
     */
    private fun bindField(
        binding: ItemForm2InputDateComponentBinding,
        fieldInfo: InputDateComponentInfo.Field,
        appearance: InputDateComponentInfo.Appearance,
        lastField : Boolean
    ) {
        val context = binding.root.context

        binding.apply {
            showYear = fieldInfo.inputType.contains(InputDateComponentInfo.InputType.Year)
            showMonth = fieldInfo.inputType.contains(InputDateComponentInfo.InputType.Month)
            showDay = fieldInfo.inputType.contains(InputDateComponentInfo.InputType.Day)

            this.fieldInfo = fieldInfo
            this.appearance = appearance

            // Runs pending binding expressions immediately so the visibility flags, fieldInfo and
            // appearance are applied before the code below sets views by hand.
            executePendingBindings()

            // fieldInfoとappearanceのセットが終わったあとにメッセージをコードから設定する
            if (fieldInfo.readonly) {
                infoMessage.text = appearance.error.decorateErrorMessages(context,
                    listOf(context.getString(R.string.form2_info_message_readonly))
                )
            }
        }

        // An empty field gets an unlocked, expanded label; a field with any value keeps it
        // collapsed.
        if (fieldInfo.hasAnyValue()) {
            binding.floatingLabelLayout.lockCollapsed = true
        } else {
            binding.floatingLabelLayout.lockCollapsed = false
            binding.floatingLabelLayout.expand(false)
        }

        // 桁数まで入力されたら、次の項目にフォーカスを移動
        with(binding.editYear) {
            // The year takes 4 digits with no cap and leads to the month; the month takes 2 digits
            // capped at 12 and leads to the day; the day has no cap and no next field.
            setupDateEditText(this, binding, fieldInfo, 4, binding.editMonth, null)
        }
        with(binding.editMonth) {
            setupDateEditText(this, binding, fieldInfo, 2, binding.editDay, 12)
        }
        with(binding.editDay) {
            setupDateEditText(this, binding, fieldInfo, 2, null,  null)
        }

        // Only the final field, when no input component follows, gets the Done action, placed on
        // its last visible part: day, else month, else year.
        if (lastField && !hasNextInputComponent) {
            val targetEdit = when {
                binding.showDay -> binding.editDay
                binding.showMonth -> binding.editMonth
                else -> binding.editYear
            }
            with(targetEdit) {
                imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }

        // 閲覧専用フィールドはアクション無効
        if (!readonly) {
            // Tapping the label focuses the first visible EditText, which then triggers the focus
            // listener below.
            binding.floatingLabelLayout.setOnClickListener {
                binding.editContainer.children.filterIsInstance<EditText>().firstOrNull { v ->
                    v.visibility == View.VISIBLE
                }?.requestFocus()
            }
        }

        // Empty fields hide their inputs until focused.
        binding.editContainer.alpha = if (fieldInfo.hasAnyValue()) 1f else 0f
        with(binding.editContainer) {
            // Listens to the whole view tree, so each bind adds another listener; the tag marks
            // the current one, and older ones remove themselves at their next callback.
            val onFocusChangeListener = object : ViewTreeObserver.OnGlobalFocusChangeListener {
                override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                    if (getTag(R.id.form2DateEditContainerOnGlobalFocusChangeListener) != this) {
                        // 別のリスナーに置き換えられていたら解除
                        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
                        return
                    }
                    // Focus belongs to this field only when the newly focused view's direct parent
                    // is this container.
                    val hasFocus = newFocus?.parent == this@with
                    if (hasFocus) {
                        // Setup runs only when focus enters the field from outside, not on moves
                        // between its own parts.
                        if (oldFocus?.parent != this@with) {
                            // 他のフィールドからフォーカスを受け取った場合
                            // または、未選択状態からフォーカスを受け取った場合
                            binding.floatingLabelLayout.isSelected = true
                            binding.editContainer.alpha = 1f

                            keyboardAccessoryBinding?.also {
                                // The accessory is shown only for fields with at least two parts;
                                // single-part fields hide it.
                                if (fieldInfo.inputType.size >= 2) {
                                    viewModel.showKeyboardAccessoryView(it.root)
                                } else {
                                    viewModel.hideKeyboardAccessoryView(it.root)
                                }
                            }

                            // 値が未入力の場合、最初に表示されているEditTextにフォーカスを移す
                            if (fieldInfo.hasAnyValue().not()) {
                                val firstChildEditText = children.filterIsInstance<EditText>().firstOrNull { v ->
                                    v.visibility == View.VISIBLE
                                }
                                // Posted so the redirect runs after the current focus change
                                // finishes, and only when focus did not already land on the first
                                // visible part.
                                if ((newFocus !== firstChildEditText)) {
                                    firstChildEditText?.let { editText ->
                                        editText.post { editText.requestFocus() }
                                    }
                                }
                            }
                        }

                        // Updated on every focus move inside the field so the accessory highlights
                        // the current part.
                        focusedBinding = binding
                        onElementFocused(binding, newFocus, fieldInfo)
                    } else {
                        // isSelected marks that this field held focus, so leaving is handled once
                        // rather than on every unrelated focus change.
                        if (binding.floatingLabelLayout.isSelected) {
                            // 全てのフィールドからフォーカスを失った状態
                            if (focusedBinding === binding) {
                                focusedBinding = null
                                keyboardAccessoryBinding?.also {
                                    viewModel.hideKeyboardAccessoryView(it.root)
                                }
                            }

                            binding.floatingLabelLayout.isSelected = false
                            binding.editContainer.alpha = if (fieldInfo.hasAnyValue()) 1f else 0f

                            // Reported once per loss of focus, after the field has returned to its
                            // unfocused look.
                            viewModel.onComponentLostFocus(fieldInfo)
                        }
                    }
                }
            }
            viewTreeObserver.addOnGlobalFocusChangeListener(onFocusChangeListener)
            setTag(R.id.form2DateEditContainerOnGlobalFocusChangeListener, onFocusChangeListener)
        }

        // エラーメッセージを監視して表示を更新
        viewModel.errorMessageForComponent(fieldInfo).also { errorMessagesLiveData ->
            errorMessagesLiveData.observe(
                lifecycleOwner,
                Observer { errorMessages ->
                    binding.errorMessage.text = appearance.error.decorateErrorMessages(context, errorMessages)
                }
            )
            // The tag lets unbind find this LiveData and remove the observer added above.
            binding.root.setTag(R.id.form2ErrorMessagesLiveData, errorMessagesLiveData)
        }
    }

    override fun getLayout(): Int = R.layout.item_form2_input_date_component

    /**
     * Focuses the first part the first field shows, trying year, then month, then day; nothing
     * happens while unbound.
     */
    override fun requestFocus() {
        componentInfo.fields.getOrNull(0)?.also { fieldInfo ->
            fieldInfo.inputType?.also { inputType ->
                val view: View? = when {
                    inputType.contains(InputDateComponentInfo.InputType.Year) -> boundBinding?.editYear
                    inputType.contains(InputDateComponentInfo.InputType.Month) -> boundBinding?.editMonth
                    inputType.contains(InputDateComponentInfo.InputType.Day) -> boundBinding?.editDay
                    else -> null
                }
                view?.requestFocus()
            }
        }
    }
}
