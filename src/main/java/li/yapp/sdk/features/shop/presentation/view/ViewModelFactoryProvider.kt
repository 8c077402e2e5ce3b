/*
 * Chooses the view model factory: the resolved owner's default factory when that owner has default
 * factories, otherwise the fragment's own default factory.
 */
package li.yapp.sdk.features.shop.presentation.view

import app.analytics.k0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<*>
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = k0_2.g(owner)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
