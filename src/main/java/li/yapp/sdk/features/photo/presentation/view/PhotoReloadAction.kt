/*
 * Callback that hides the photo fragment's error view first, then asks it to reload data.
 */
package li.yapp.sdk.features.photo.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

class PhotoReloadAction (
    private val fragment: YLPhotoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
