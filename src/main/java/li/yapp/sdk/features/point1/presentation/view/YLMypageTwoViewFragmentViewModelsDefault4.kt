package li.yapp.sdk.features.point1.presentation.view

import app.analytics.k0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import fl.e_2
import p5.a_2

class YLMypageTwoViewFragmentViewModelsDefault4(
    private val extrasProducer: (() -> a_2?)?,
    private val lazyOwner: e_2<ViewModelStoreOwner>,
) : () -> a_2 {

    /**
     * Caller-supplied extras win; otherwise the owner's default extras, else the fixed empty
     * fallback.
     */
    override fun invoke(): a_2 {
        val producer = extrasProducer
        if (producer != null) {
            val creationExtras = producer()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        val owner = k0_2.g(lazyOwner)
        // Owners without a default factory contribute no extras.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        val defaultViewModelCreationExtras: a_2? = if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            null
        }
        if (defaultViewModelCreationExtras == null) {
            return a_2.a_3.b
        }
        return defaultViewModelCreationExtras
    }
}
