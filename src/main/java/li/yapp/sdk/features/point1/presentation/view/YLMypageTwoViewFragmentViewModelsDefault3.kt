package li.yapp.sdk.features.point1.presentation.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import c6.q_2
import kotlin.Lazy

class YLMypageTwoViewFragmentViewModelsDefault3(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The string is the message used if the owner lookup yields null.
        val viewModelStore = q_2.d(lazyOwner, "owner.viewModelStore")
        return viewModelStore
    }
}
