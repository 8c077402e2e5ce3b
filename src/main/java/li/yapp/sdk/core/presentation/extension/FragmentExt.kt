/*
 * Runs a callback once when the fragment detaches. It does this by registering lifecycle callbacks
 * on the parent FragmentManager that unregister themselves when this fragment detaches.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.doOnFragmentDetached(onFragmentDetached: () -> Unit) {
    val listener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // The callbacks fire for every fragment of that manager, so they filter for this
            // fragment.
            if (f == this@doOnFragmentDetached) {
                parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                onFragmentDetached.invoke()
            }
        }
    }
    // Passing false watches only fragments directly owned by this manager, not nested child
    // fragments.
    parentFragmentManager.registerFragmentLifecycleCallbacks(listener, false)
}
