/*
 * Wraps the fragment as a no-argument producer that always returns that same instance.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.fragment.app.Fragment

// ViewModelのオーナーとしてフラグメント自身を返す
class ViewModelOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
