/*
 * Function object bound to one YLBookFragment. It hides that fragment's error view first and then
 * calls reloadData.
 */
package li.yapp.sdk.features.ebook.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

internal class FragmentReloadAction(
    private val fragment: YLBookFragment
): () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
