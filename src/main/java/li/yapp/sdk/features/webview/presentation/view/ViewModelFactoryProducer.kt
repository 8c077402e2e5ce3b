/*
 * Chooses a ViewModel factory: the owner's default factory when the owner provides one, otherwise
 * the given fragment's default factory.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is resolved on each invoke, so it is first created when a factory is
        // requested, not when this object is built.
        val owner = ownerLazy.value
        val factory: ViewModelProvider.Factory = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        return factory
    }
}
