/*
 * Feeds each countdown tick for a given duration into the coupon detail view model as days, hours,
 * minutes and seconds. The starting value is shown as well as the later ones, so the display fills
 * at once. Completion shows nothing new, which leaves the last shown values in place.
 */
package coupon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

class ExpirationCountdownCoroutine(
    private val viewModel: YLCouponDetailViewModel,
    private val duration: Int
): suspend (CoroutineScope) -> Unit {

    private class ExpirationCountdownEmitter(
        private val model: YLCouponDetailViewModel
    ): FlowCollector<CountdownState> {

        override suspend fun emit(value: CountdownState) {

            when (value) {

                is CountdownState.OnStarted -> {
                    val (days, hours, minutes, seconds) = value.remainingTime
                    model.showExpirationCountdown(days, hours, minutes, seconds)
                }

                is CountdownState.InProgress -> {
                    val (days, hours, minutes, seconds) = value.remainingTime
                    model.showExpirationCountdown(days, hours, minutes, seconds)
                }

                CountdownState.Completed -> Unit
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The countdown length comes from duration, not from the view model's remainingSeconds.
        viewModel.countdownUseCase.getFlow(duration).collect(
            ExpirationCountdownEmitter(viewModel)
        )
    }
}
