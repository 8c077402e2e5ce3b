/*
 * Returns the ViewModelStore of a lazily resolved owner; the owner is first resolved when invoke
 * reads the Lazy value.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
