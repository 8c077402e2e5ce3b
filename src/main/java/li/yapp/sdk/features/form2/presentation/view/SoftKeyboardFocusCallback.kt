/*
 * Runs when a scroll ends: it focuses the item, and for keyboard-input items not at position 0 it
 * waits for the soft keyboard to open, then scrolls to the same position again and requests focus
 * once more.
 */
package li.yapp.sdk.features.form2.presentation.view

import li.yapp.sdk.core.presentation.extension.doOnSoftKeyboardOpened
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem

class SoftKeyboardFocusCallback(
    private val item: BaseInputComponentItem<*>,
    private val fragment: Form2InputPageFragment
) : (Int) -> Unit {

    override fun invoke(adapterPosition: Int) {
        item.requestFocus()
        if (adapterPosition > 0 && item.hasKeyboardInput) {
            fragment.activity?.doOnSoftKeyboardOpened {
                // The keyboard shrinks the visible area, so scroll to the item again
                fragment.smoothScrollTo(adapterPosition) {
                    item.requestFocus()
                }
            }
        }
    }
}
