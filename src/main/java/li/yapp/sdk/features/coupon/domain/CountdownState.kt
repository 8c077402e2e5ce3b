package li.yapp.sdk.features.coupon.domain

/**
 * One state of a countdown: started with the full count, a tick with the seconds left, or done.
 */
sealed class CountdownState {
    data class OnStarted(val remaining: Int) : CountdownState() {
        val remainingTime: RemainingTime get() = RemainingTime.of(remaining)
    }

    data class InProgress(val remaining: Int) : CountdownState() {
        val remainingTime: RemainingTime get() = RemainingTime.of(remaining)
    }

    data object Completed : CountdownState()
}
