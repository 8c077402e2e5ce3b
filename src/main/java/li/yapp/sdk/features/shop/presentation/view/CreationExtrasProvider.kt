/*
 * Supplies the CreationExtras for building a view model: a non-null result from the optional
 * producer wins, then the resolved owner's default extras, then CreationExtras.Empty.
 */
package li.yapp.sdk.features.shop.presentation.view

import app.analytics.k0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerProducer: (() -> Any?)?,
    private val owner: Lazy<*>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null

        // A producer result of null falls through to the owner lookup. A result of any other type
        // than CreationExtras throws ClassCastException at the cast.
        ownerProducer?.let { producer ->
            extras = producer() as CreationExtras?
            if (extras != null) { return extras!! }
        }

        val owner = k0_2.g(owner)

        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
