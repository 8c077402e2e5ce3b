/*
 * For each emitted cell list, asks the view model to start expiration countdowns for those cells.
 */
package li.yapp.sdk.features.coupon.presentation.view

import li.yapp.sdk.features.coupon.domain.YLCouponCell
import kotlinx.coroutines.flow.FlowCollector

class ExpirationCountdownCollector(private val fragment: YLCouponFragment) : FlowCollector<List<YLCouponCell>> {
    /**
     * Runs once per emitted list, so each new list restarts the request.
     */
    override suspend fun emit(value: List<YLCouponCell>) {
        // 各クーポンセルに対して有効期限のカウントダウンを開始
        fragment.viewModel.startExpirationCountdownForEach(value)
    }
}
