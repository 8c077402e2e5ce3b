/*
 * Forwards the given flag into the root fragment's swipe-enabled flow, suspending until the emit
 * completes.
 */
package li.yapp.sdk.core.presentation.view

internal class YLRootFragmentScrollMenuCustomizeObserver constructor(
    private val fragment: YLRootFragment
) {

    suspend operator fun invoke(enabled: Boolean) {
        fragment._swipeEnabled.emit(enabled)
    }
}
