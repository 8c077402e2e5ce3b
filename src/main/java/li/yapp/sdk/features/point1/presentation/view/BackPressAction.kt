/*
 * Sends a back press to the fragment's activity dispatcher and does nothing when there is no
 * activity.
 */
package li.yapp.sdk.features.point1.presentation.view

internal class BackPressAction(private val fragment: YLMypageFragment.YLMypageTwoViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
