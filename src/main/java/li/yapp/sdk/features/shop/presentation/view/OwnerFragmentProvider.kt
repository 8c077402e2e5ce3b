/*
 * Producer that always returns the fragment it was built with.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment  = fragment
}
