/*
 * Binds an adapter position so the scroll-end callback can focus that item.
 */
package li.yapp.sdk.features.form2.presentation.view

class ScrollToCallback(
    private val adapterPosition: Int,
    private val callback: SoftKeyboardFocusCallback
) : () -> Unit {

    override fun invoke() {
        callback.invoke(adapterPosition)
    }
}
