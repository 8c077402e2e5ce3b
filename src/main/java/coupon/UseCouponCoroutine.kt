/*
 * Sends a use request for the given cell's coupon through the coupon view model's use case when
 * the object is invoked as a suspend function.
 */
package coupon

import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel

class UseCouponCoroutine(
    private val viewModel: YLCouponViewModel,
    private val cell: YLCouponCell
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.useCase.useCoupon(cell.coupon.id).onSuccess {

        }.onFailure {
            it.message
        }
    }
}
