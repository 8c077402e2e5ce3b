/*
 * Callback that hides the photo detail fragment's error view, then asks it to reload data.
 */
package li.yapp.sdk.features.photo.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

internal class PhotoDetailReloadAction (
    private val fragment: YLPhotoDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
