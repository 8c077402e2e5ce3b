/*
 * Turns countdown ticks into the coupon detail's remaining-time text and, at the end, its
 * short-time color. invoke builds the flow from the view model's remaining seconds and collects
 * it. It suspends until the flow ends or the caller is cancelled. The emitter writes straight into
 * the view model's coupon data, so nothing changes while that data is null.
 */
package coupon

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

internal class CouponCountdownCoroutine(
    private val viewModel: YLCouponDetailViewModel
): suspend (CoroutineScope) -> Unit {

    private class CountdownStateEmitter(
        private val model: YLCouponDetailViewModel
    ): FlowCollector<CountdownState> {

        override suspend fun emit(value: CountdownState) {

            when(value) {

                is CountdownState.OnStarted -> {
                    // 残り時間の初回更新中に実行される処理は無いため何もしない
                }

                is CountdownState.InProgress -> {

                    // remainingTime must supply four components in the order days, hours, minutes,
                    // seconds.
                    val (days, hours, minutes, seconds) = value.remainingTime

                    // 終了までの残り日数で表示内容を変更
                    model.couponData.value?.countdownRemain?.let {
                        // For example, 2 days left shows the days string, while 0 days, 5 hours, 3
                        // minutes and 9 seconds shows the hours, minutes and seconds string.
                        if (days > 0) {
                            // 一日以上
                            model.getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_days, days).format()
                        } else {
                            // 一日以内
                            model.getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_hours, hours, minutes, seconds).format()
                        }.also { countdownString ->
                            it.value = countdownString
                        }
                    }
                }

                is CountdownState.Completed -> {
                    // 残り時間を短期間用のカラーに変更
                    model.couponData.value?.designConfig?.countdownTimeColor?.value = model.couponData.value?.designConfig?.countdownShortTimeColor
                }
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countdownUseCase.getFlow(viewModel.remainingSeconds).collect(
            CountdownStateEmitter(viewModel)
        )
    }
}
