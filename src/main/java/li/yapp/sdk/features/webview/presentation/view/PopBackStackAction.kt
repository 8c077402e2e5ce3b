/*
 * When invoked, this action pops the parent back stack of the given PDF fragment.
 */
package li.yapp.sdk.features.webview.presentation.view

internal class PopBackStackAction(private val fragment: YLPDFFragment) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
