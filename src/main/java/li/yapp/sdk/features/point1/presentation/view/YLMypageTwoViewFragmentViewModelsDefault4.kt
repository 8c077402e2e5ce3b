/*
 * Chooses CreationExtras in a fixed order: first the extras from the optional producer, then the
 * owner's default extras, and finally CreationExtras.Empty.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras

class YLMypageTwoViewFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // If there is no producer, or the producer returns null, the code falls through to the
        // owner's defaults.
        if (producer != null) {
            val creationExtras = producer()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        val owner = lazyOwner.value
        // An owner that does not implement HasDefaultViewModelProviderFactory gives no extras,
        // which leads to Empty.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        val defaultViewModelCreationExtras: CreationExtras? = if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            null
        }
        if (defaultViewModelCreationExtras == null) {
            return CreationExtras.Empty
        }
        return defaultViewModelCreationExtras
    }
}
