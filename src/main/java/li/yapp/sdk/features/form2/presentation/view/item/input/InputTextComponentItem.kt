/*
 * Renders one editable text field of a form and keeps its value in step with the view model. On
 * every bind it builds a new TextInputEditText, styles it from the component's appearance and
 * type, and adds it to the binding's TextInputLayout. A TextWatcher writes each real change into
 * componentInfo.value, then tells the view model and onValueChangeListener. Error messages come
 * from a LiveData that bind observes and keeps in the root view's tag, and unbind removes those
 * observers. The field and binding are only set between bind and unbind, so the focus and text
 * helpers do nothing outside that window.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.google.mlkit.vision.barcode.common.Barcode
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.core.content.ContextCompat
import com.xwray.groupie.databinding.GroupieViewHolder
import eightbitlab.com.blurview.RenderScriptBlur
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.form2.input.ErrorMessageObserver
import app.form2.input.TextInputFocusListener
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.util.binding.setDisplayKeyboardWhenGettingFocus
import li.yapp.sdk.core.presentation.view.util.binding.setTextColor
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

class InputTextComponentItem(
    override val componentInfo: InputTextComponentInfo,
    val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val container: ViewGroup?
) : BaseInputComponentItem<ItemForm2InputTextComponentBinding>(componentInfo) {

    /**
     * Called with the old value and then the new one, only after the view model has been told.
     */
    var onValueChangeListener: ((String, String) -> Unit)? = null
    var onFocusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Refreshed on each bind; the helper methods below are no-ops while it is null.
     */
    private var textInput: TextInputEditText? = null

    /**
     * Held so unbind can reach the tagged error LiveData.
     */
    private var binding: ItemForm2InputTextComponentBinding? = null

    override fun getLayout(): Int {
        return R.layout.item_form2_input_text_component
    }

    /**
     * A fresh edit text is added on every call, so the row is built from scratch each time it
     * binds.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(viewBinding: ItemForm2InputTextComponentBinding) {
        binding = viewBinding
        viewBinding.componentInfo = componentInfo
        val context = viewBinding.root.context

        // Read-only fields show a fixed notice in the info message, styled like error text.
        if (componentInfo.readonly) {
            viewBinding.infoMessage.text = componentInfo.appearance.error.decorateErrorMessages(
                context,
                listOf(context.getString(R.string.form2_info_message_readonly))
            )
        }

        // A placeholder only counts when there is hint text and its colour is visible, e.g. "Name"
        // with a transparent colour gives false.
        val showPlaceholder = componentInfo.placeholder.isNotEmpty()
                && componentInfo.appearance.placeholderTextColor != Color.TRANSPARENT

        val textInput = TextInputEditText(context, null).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            isEnabled = !componentInfo.readonly
            // Drops the edit text's default background drawable.
            background = null
            setSingleLine()
            setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen.form2_input_text_name_bottom_margin),
                0,
                0
            )
            inputType = componentInfo.type.inputType

            // NEXT when a later input component exists, otherwise DONE.
            imeOptions = if (hasNextInputComponent) {
                EditorInfo.IME_ACTION_NEXT
            }
            else {
                EditorInfo.IME_ACTION_DONE
            }
            // The type's key listener replaces the default only when it supplies one.
            componentInfo.type.keyListener?.let {
                keyListener = it
            }
            // The type's filters are added to the existing array rather than replacing it.
            filters = filters + componentInfo.type.additionalInputFilters.toTypedArray()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val oldValue = componentInfo.value
                    val newValue = s?.toString() ?: ""

                    // Equal values are ignored, so the setText of the current value below sends no
                    // change event. For example, "ab" edited to "abc" stores "abc", passes "ab" to
                    // the view model and ("ab", "abc") to the listener.
                    if (oldValue != newValue) {
                        componentInfo.value = newValue
                        viewModel.onComponentValueChanged(componentInfo, oldValue)
                        onValueChangeListener?.invoke(oldValue, newValue)
                    }
                }
            })
            // Runs after the watcher is attached, but the equality check keeps it silent.
            setText(componentInfo.value)
            textAlignment = componentInfo.appearance.text.align.getViewTextAlign()
            setTextColor(
                componentInfo.appearance.text.color,
                null,
                componentInfo.appearance.textTintColor
            )
            setTextSize(componentInfo.appearance.text.size)
            setTypeface(
                null,
                componentInfo.appearance.text.weight.getViewStyle()
            )

            setOnTouchListener { view, event ->
                // The parent may not take the touch while the field is being touched, so the field
                // scrolls its own text.
                view.parent.requestDisallowInterceptTouchEvent(
                    event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
                )
                // Returning false lets the edit text still handle the touch itself.
                false
            }
            onFocusChangeListener = TextInputFocusListener(
                showPlaceholder,
                this,
                this@InputTextComponentItem
            )
            setDisplayKeyboardWhenGettingFocus(true)
        }
        this.textInput = textInput

        viewBinding.textInputLayout.addView(textInput)

        textInput.apply {
            // The hint colour is applied only when the placeholder counts as visible.
            if (showPlaceholder) {
                setHintTextColor(componentInfo.appearance.placeholderTextColor)
            }
        }

        when (componentInfo.appearance.backgroundEffect) {
            InputTextComponentInfo.BackgroundEffect.Blur -> {
                // Without a container the blur is not set up, but the blur view is still shown and
                // shaped.
                binding?.let { binding ->
                    container?.let {
                        binding.blurView.setupWith(it)
                            .setBlurAlgorithm(RenderScriptBlur(context))
                            .setBlurRadius(4f)
                    }

                    binding.blurView.visibility = View.VISIBLE
                    binding.blurView.setBackgroundShape(
                        componentInfo.appearance.backgroundShape.copy(
                            0,
                            border = componentInfo.appearance.backgroundShape.border.copy(0)
                        )
                    )
                    // Clips the blur to the background shape's outline.
                    binding.blurView.clipToOutline = true
                }
            }

            else -> {}
        }

        val textInputLayout = viewBinding.textInputLayout
        when (componentInfo.type.iconAction) {
            is InputTextComponentInfo.Type.IconAction.None -> {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }

            is InputTextComponentInfo.Type.IconAction.ClearText -> {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            }

            is InputTextComponentInfo.Type.IconAction.VisibilityToggle -> {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                textInputLayout.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_eye)
            }

            is InputTextComponentInfo.Type.IconAction.BarcodeReader -> {
                // The barcode case adds a camera icon whose click asks the view model to scan for
                // any barcode format into this component.
                textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                textInputLayout.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_camera)
                textInputLayout.setEndIconOnClickListener { viewModel.scanBarCode(componentInfo, Barcode.FORMAT_ALL_FORMATS) }
            }
        }
        // The tint applies to whichever end icon the type chose.
        textInputLayout.setEndIconTintList(ColorStateList.valueOf(componentInfo.appearance.iconTintColor))
        // Material's end icon view, if present, loses its minimum size and keeps only the
        // appearance's right padding.
        textInputLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)?.run {
            setMinimumHeight(0)
            setMinimumWidth(0)
            setPadding(0, 0, componentInfo.appearance.padding.right, 0)
        }

        viewModel.errorMessageForComponent(componentInfo).apply {
            observe(
                lifecycleOwner,
                ErrorMessageObserver(
                    viewBinding,
                    this@InputTextComponentItem,
                    context
                )
            )
            // The tag is how unbind finds this LiveData again.
            viewBinding.root.setTag(R.id.form2ErrorMessagesLiveData, this)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputTextComponentBinding>) {
        super.unbind(viewHolder)
        binding?.let {
            (it.root.getTag(R.id.form2ErrorMessagesLiveData) as? LiveData<*>)?.let {
                // removeObservers drops every observer tied to this lifecycle owner on that
                // LiveData.
                it.removeObservers(lifecycleOwner)
            }
            it.root.setTag(R.id.form2ErrorMessagesLiveData, null)

        }
        binding = null
    }

    /**
     * View holders for this item are not reused.
     */
    override fun isRecyclable(): Boolean {
        return false
    }

    override fun requestFocus() {
        textInput?.requestFocus()
        textInput?.let {
            // Puts the cursor at the end, e.g. after index 3 for "abc".
            it.setSelection(it.text?.length ?: 0)
        }
    }

    /**
     * True only when a later input exists, a view below is found and it accepts focus.
     */
    fun requestNextFocus(): Boolean {
        if (hasNextInputComponent) {
            textInput?.focusSearch(View.FOCUS_DOWN)?.let { nextView ->
                return nextView.requestFocus()
            }
        }
        return false
    }

    fun setNextFocus(viewId: Int) {
        // Android's focus search honours an explicit next-down id, so requestNextFocus will use
        // it.
        textInput?.nextFocusDownId = viewId
    }

    fun updateText(value: String) {
        // setText fires the watcher first, so the view model and listener see the change before
        // the assignment below.
        textInput?.setText(value, null)
        componentInfo.value = value
    }
}
