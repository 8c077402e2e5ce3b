/*
 * Turns a count into a flow of countdown states: a ticker fires every period on the injected
 * dispatcher, each tick lowers a shared remaining counter, and the resulting states are sent
 * through a channel flow until completion closes it.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import app.core.InternalUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.features.coupon.domain.CountdownState

class CountdownUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) {
    companion object {
        private val TAG = CountdownUseCase::class.java.simpleName
    }

    /**
     * Ticker errors are passed to InternalUtils.recordError instead of reaching the collector.
     */
    fun getFlow(
        count: Int,
        periodMillis: Long = 1000L,
        initialDelayMillis: Long = 0L
    ): Flow<CountdownState> {
        return channelFlow {
            // Nothing to count down: report completion right away.
            if (count <= 0) {
                send(CountdownState.Completed)
                close()
                return@channelFlow
            }
            var remaining = count
            ticker(periodMillis, initialDelayMillis, defaultDispatcher).consumeAsFlow()
                .onStart {
                    send(CountdownState.OnStarted(remaining))
                }.catch { e ->
                    InternalUtils.recordError(e)
                }.mapNotNull {
                    // With count 3 the flow emits OnStarted(3), then InProgress(2), InProgress(1)
                    // and InProgress(0), and the fourth tick drops remaining to -1, giving
                    // Completed.
                    remaining--
                    if (remaining < 0) CountdownState.Completed else CountdownState.InProgress(
                        remaining = remaining
                    )
                }.collect { state ->
                    send(state)
                    // Closing the channel after Completed ends the flow for the collector.
                    if (state is CountdownState.Completed) {
                        close()
                    }
                }
        }
    }
}
