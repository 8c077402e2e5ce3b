/*
 * Clears the fragment's searchDialog on dismiss, because showSearchDialog will not open a dialog
 * while that field is set.
 */
package li.yapp.sdk.features.shop.presentation.view

import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog

/**
 * お店の検索ダイアログが閉じたら、ショップ画面の表示中ダイアログを外す (次のタップでまた開けるように)
 */
class ShopSearchDialogCallBack(private val fragment: YLShopFragment) : YLSlideFadeDialog.CallBack {
    override fun onDismiss() {
        fragment.searchDialog = null
    }
}
