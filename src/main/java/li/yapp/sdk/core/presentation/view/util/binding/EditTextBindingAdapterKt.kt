/*
 * Binding adapters for EditText focus, keyboard, hint styling, editor action and item click.
 * setDisplayKeyboardWhenGettingFocus wraps the focus listener in a KeyboardFocusListener.
 * pendingKeyboardRequest is file-level state shared with KeyboardRequest, which clears it when it
 * runs.
 */
@file:JvmName("EditTextBindingAdapterKt")

package li.yapp.sdk.core.presentation.view.util.binding

import android.os.IBinder
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.BindingAdapter

import app.view.KeyboardFocusListener

import kotlin.jvm.internal.Ref

@BindingAdapter("onFocusChangeListener")
fun EditText.bindingOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
    listener?.also { setOnFocusChangeListener(it) }
}

@BindingAdapter(value = ["displayKeyboardWhenGettingFocus"], requireAll = true)
fun EditText.setDisplayKeyboardWhenGettingFocus(enabled: Boolean) {
    // The current listener is captured first so the wrapper can pass events on; binding again
    // wraps the earlier wrapper.
    val previousListener = onFocusChangeListener
    val windowToken: Ref.ObjectRef<IBinder> = Ref.ObjectRef()
    // Each bind starts a fresh, empty window-token holder.
    setOnFocusChangeListener(
        KeyboardFocusListener(windowToken, this, previousListener)
    )
}

// Latest keyboard request; older requests are ignored when they run
var pendingKeyboardRequest: Runnable? = null

/**
 * The typeface is chosen from whether the field has text at bind time; typing does not switch it
 * until the next bind.
 */
@BindingAdapter(value = ["textStyle", "hint", "textSizeHint", "textStyleHint"], requireAll = true)
fun EditText.setTextStyleHint(
    textStyle: Int?,
    hint: String?,
    textSizeHint: Int?,
    textStyleHint: Int?
) {
    //入力されているテキストが0の場合のみtextStyleHintを設定
    if (text.isNullOrEmpty() && textStyleHint != null) {
        // A null base typeface means the default family with the given style.
        setTypeface(null, textStyleHint)
    }

    //入力されているテキストがある場合のみtextStyleを設定
    if (!text.isNullOrEmpty() && textStyle != null) {
        setTypeface(null, textStyle)
    }

    if (!hint.isNullOrEmpty()) {
        // AbsoluteSizeSpan with dip true reads the size in dp, so 12 gives a 12dp hint; a null or
        // empty hint leaves the current hint.
        textSizeHint?.also {
            val span = SpannableString(hint)
            span.setSpan(
                AbsoluteSizeSpan(it, true),
                0,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.hint = SpannedString(span)
        } ?: kotlin.run {
            this.hint = hint
        }
    }
}

@BindingAdapter(value = ["setOnEditorActionListener"], requireAll = true)
fun EditText.setEditorActionListener(listener: TextView.OnEditorActionListener?) {
    setOnEditorActionListener(listener)
}

/**
 * A plain EditText that is not an AutoCompleteTextView ignores the listener.
 */
@BindingAdapter(value = ["setOnItemClickListener"], requireAll = true)
fun EditText.setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
    (this as? AutoCompleteTextView)?.setOnItemClickListener(listener)
}
