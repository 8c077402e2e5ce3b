/*
 * Supplies the CreationExtras for a ViewModel lookup. A producer given by the caller takes
 * priority; otherwise the owner's default extras are used, and if the owner has none, the result
 * is empty extras.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let {
            val extras = it.invoke()
            return extras
        }
        // The owner is resolved only at this point, so a supplied producer never forces the lazy
        // owner.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
