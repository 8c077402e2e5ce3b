/*
 * Returns the fragment captured at construction, the same one on every call.
 */
package li.yapp.sdk.features.point1.presentation.view

import androidx.fragment.app.Fragment

class YLMypageTwoViewFragmentViewModelsDefault1(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
