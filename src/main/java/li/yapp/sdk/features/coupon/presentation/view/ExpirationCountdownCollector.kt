package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class ExpirationCountdownCollector<T>(private val fragment: YLCouponFragment) : FlowCollector<List<YLCouponCellModel>> {
    override suspend fun emit(value: List<YLCouponCellModel>) {
        // 各クーポンセルに対して有効期限のカウントダウンを開始
        fragment.viewModel.startExpirationCountdownForEach(value)
    }
}
