/*
 * Serves as the error view's reload callback: it clears the error and reloads the fragment's data.
 */
package li.yapp.sdk.features.coupon.presentation.view

import li.yapp.sdk.core.presentation.extension.hideErrorView

/**
 * エラー発生時のリトライ処理を実装するアクション
 */
class RetryLoadAction(private val fragment: YLCouponFragment) : () -> Unit {
    override fun invoke() {
        // エラー表示を消してデータを再読み込みする
        fragment.hideErrorView()
        fragment.reloadData()
    }
}
