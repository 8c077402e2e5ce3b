/*
 * Passes the whole current search text into the list view model's filter after every edit. A null
 * text is passed as an empty string, and nothing happens while viewModel() returns null.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.text.Editable
import android.text.TextWatcher

class TextChangedListener(private val fragment: YLShopListFragment): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel()?.filter(s?.toString() ?: "")
    }
}
