/*
 * Producer that passes the lazily held owner and a label to q_2.d and returns the ViewModelStore
 * it yields.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.ViewModelStore
import c6.q_2

class ViewModelStoreProvider(private val owner: Lazy<*>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = q_2.d(owner,"owner.viewModelStore")
}
