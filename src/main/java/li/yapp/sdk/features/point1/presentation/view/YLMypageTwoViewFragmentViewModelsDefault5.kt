package li.yapp.sdk.features.point1.presentation.view

import app.analytics.k0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import fl.e_2
import j5.p_2

class YLMypageTwoViewFragmentViewModelsDefault5(
    private val fragment: p_2,
    private val lazyOwner: e_2<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * Prefers the owner's default factory and falls back to the fragment's own default factory
     * when the owner does not provide one.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = k0_2.g(lazyOwner)
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        var defaultViewModelProviderFactory = factoryOwner?.defaultViewModelProviderFactory
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory
    }
}
