/*
 * Turns a fragment producer into a ViewModelStoreOwner producer, calling the producer again on
 * every invoke, since a Fragment is an owner.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val producer: () -> Fragment,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
