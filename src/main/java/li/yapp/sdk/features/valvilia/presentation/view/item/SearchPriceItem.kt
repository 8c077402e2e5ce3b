/*
 * Groupie row with min and max price fields. Each price lives in its own `MutableLiveData` string,
 * which the layout observes through `getMinPrice`/`getMaxPrice` using the `lifecycleOwner` set in
 * `bind`. When a field gains focus, commas are stripped and input is capped at 7 characters. When
 * it loses focus, the cap is removed, the value is shown with thousands separators, and the
 * comma-free text is reported to the matching callback. A shared `TextWatcher` removes leading
 * zeros. Focus and editor handlers do nothing unless the row is currently bound.
 */
package li.yapp.sdk.features.valvilia.presentation.view.item

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.newrelic.agent.android.NewRelic
import java.util.IllegalFormatException
import java.util.Locale
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemValviLiaSearchPriceBinding
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchPriceInfo
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class SearchPriceItem(
    private val lifecycleOwner: LifecycleOwner,
    private val priceInfo: SearchPriceInfo,
    private val onMinPriceInputFinished: (String) -> Unit,
    private val onMaxPriceInputFinished: (String) -> Unit,
    @JvmField internal val onClick: () -> Unit,
) : BindableItem<ItemValviLiaSearchPriceBinding>() {

    private val minPriceData: MutableLiveData<String> = MutableLiveData(priceInfo.minPrice)
    private val maxPriceData: MutableLiveData<String> = MutableLiveData(priceInfo.maxPrice)

    /**
     * One watcher instance serves both fields, so `unbind` can remove it by reference from each.
     */
    private val editTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            // Only multi-character text is changed, so a lone "0" stays. Example: "007" goes
            // through `toInt` to "7", and replacing the text calls this method again, now with no
            // leading zero.
            if (s.length > 1 && s.getOrNull(0) == '0') {
                s.replace(0, s.length, s.toString().toInt().toString())
            }
        }
    }

    /**
     * Non-null only between `bind` and `unbind`; the focus and editor handlers return early while
     * it is null.
     */
    private var binding: ItemValviLiaSearchPriceBinding? = null

    @LayoutRes
    override fun getLayout(): Int =
        R.layout.item_ec_connect_search_price

    override fun bind(viewBinding: ItemValviLiaSearchPriceBinding, position: Int) {
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.priceItem = this
        viewBinding.priceInfo = priceInfo
        viewBinding.root.setOnClickListener {
            onClick()
        }
        binding = viewBinding
        // Added on every bind and removed in `unbind`, so a recycled view does not collect
        // duplicate watchers.
        viewBinding.minPrice.addTextChangedListener(editTextWatcher)
        viewBinding.maxPrice.addTextChangedListener(editTextWatcher)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemValviLiaSearchPriceBinding>) {
        super.unbind(viewHolder)
        binding?.minPrice?.removeTextChangedListener(editTextWatcher)
        binding?.maxPrice?.removeTextChangedListener(editTextWatcher)
        binding = null
    }

    fun getMinPrice() = minPriceData

    fun getMaxPrice() = maxPriceData

    /**
     * Shared by both fields. Gaining focus switches the field to raw editing. Losing focus formats
     * the value and reports it.
     */
    private fun formatPriceInput(textView: EditText, priceData: MutableLiveData<String>, hasFocus: Boolean, onInputFinished: (String) -> Unit) {
        val price = priceData.value ?: ""

        if (hasFocus) {
            // Caret position is read while the text still contains commas; it is mapped to the
            // comma-free text further down.
            val originPriceLength = textView.selectionStart
            priceData.value = price.replace(",", "")
            // Appends a 7-character `LengthFilter` to the existing filters each time focus is
            // gained.
            textView.filters.toMutableList().apply {
                add(InputFilter.LengthFilter(7))
            }.toTypedArray().let { filters ->
                textView.filters = filters
            }
            // Pushes the comma-free LiveData value into the `EditText` now, so `setSelection`
            // works on the new text.
            binding?.executePendingBindings()
            // Converts the caret index from grouped text to ungrouped text by dropping one
            // position per 4 characters. Example: the caret at the end of "1,234" (index 5) gives
            // 5/4*3 + 5%4 = 4, the end of "1234".
            val newPriceLength = originPriceLength / 4 * 3 + originPriceLength % 4
            textView.setSelection(newPriceLength)
        } else {
            // Removes every `LengthFilter`, including any set by the layout, not only the one
            // added on focus.
            textView.filters.filterNot {
                it is InputFilter.LengthFilter
            }.toTypedArray().let { filters ->
                textView.filters = filters
            }
            val format = try {
                // `Locale.US` with "%,d" turns "1234567" into "1,234,567". An empty or non-numeric
                // value throws, is recorded in NewRelic, and leaves the field blank.
                String.format(Locale.US, "%,d", price.toInt())
            } catch (e: NumberFormatException) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-167", "data" to price))
                ""
            } catch (e: IllegalFormatException) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-168", "data" to price))
                ""
            }
            priceData.value = format
            // Reports the text captured before formatting, with commas removed, even when
            // formatting failed. Example: "1234" shows "1,234" and reports "1234".
            onInputFinished(price.replace(",", ""))
        }
    }

    fun onMinPriceFocusChange(hasFocus: Boolean) {
        val textView = binding?.minPrice ?: return
        formatPriceInput(textView, minPriceData, hasFocus, onMinPriceInputFinished)
    }

    fun onMaxPriceFocusChange(hasFocus: Boolean) {
        val textView = binding?.maxPrice ?: return
        formatPriceInput(textView, maxPriceData, hasFocus, onMaxPriceInputFinished)
    }

    /**
     * Only `IME_ACTION_DONE` is consumed. It hides the keyboard and clears focus from both fields;
     * any other action returns false and keeps its default handling.
     */
    fun onMaxPriceEditorAction(v: View, actionId: Int): Boolean {
        var consume: Boolean = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ContextCompat.getSystemService(v.context, InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(v.windowToken, 0)
            binding?.minPrice?.clearFocus()
            binding?.maxPrice?.clearFocus()
            consume = true
        }
        return consume
    }

    companion object {
        private val TAG = SearchPriceItem::class.simpleName
    }
}
