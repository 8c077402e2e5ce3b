/*
 * Picks the ViewModelProvider.Factory. It uses the lazy owner's default factory when the owner
 * provides one, and otherwise the fragment's own default factory.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import androidx.fragment.app.Fragment

class YLMypageTwoViewFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazyOwner.value here initializes the lazy owner if it has not been initialized
        // yet.
        val owner = lazyOwner.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // This is null when the owner does not implement HasDefaultViewModelProviderFactory, which
        // triggers the fragment fallback.
        var defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory
    }
}
