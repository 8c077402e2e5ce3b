/*
 * Calls the wrapped producer again on each call and returns its owner without caching it.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.lifecycle.ViewModelStoreOwner

class YLMypageTwoViewFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
