/*
 * Reacts to selector changes: a non-empty selection locks the floating label collapsed, and the
 * placeholder shows only while the layout has focus and nothing is selected.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import android.widget.TextView
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout

class SelectedItemsListener(
    private val layout: FloatingLabelLayout,
    private val view: TextView
) : (Set<*>) -> Unit {

    override fun invoke(selectedItems: Set<*>) {
        val isOpened = selectedItems.isNotEmpty()
        layout.lockCollapsed = isOpened
        val hasFocus = layout.hasFocus() && !isOpened
        view.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }
}
