/*
 * A function object that always returns the fragment it was built with.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
