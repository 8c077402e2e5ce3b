/*
 * Returns the ViewModelStore of a lazily obtained owner. The first call also initializes that lazy
 * owner.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class YLMypageTwoViewFragmentViewModelsDefault3(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val viewModelStore = lazyOwner.value.viewModelStore
        return viewModelStore
    }
}
