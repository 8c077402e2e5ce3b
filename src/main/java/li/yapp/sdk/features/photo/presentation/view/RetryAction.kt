/*
 * Error-screen retry callback that hides the asset fragment's error view, then asks it to reload
 * data.
 */
package li.yapp.sdk.features.photo.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

/**
 * エラー画面のボタンを押下下際のアクション
 */
internal class RetryAction(
    val assetFragment: YLPhotoAssetFragment
):()->Unit {
    override fun invoke(){
        assetFragment.hideErrorView()
        assetFragment.reloadData()
    }
}
