/*
 * Keeps the activity's errorScreen compose view in step with viewModel.errorScreenErrorType.
 * Collection runs only while the activity is at least STARTED, and each emission replaces the
 * view's content.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.view.model.ErrorType

internal class ErrorScreenFlowCollector(val activity: YLMainActivity) {

    suspend fun collect() {
        // This suspends until the lifecycle is destroyed. It cancels collection on STOP and starts
        // a fresh collector on each return to STARTED.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ErrorScreenCollector(activity).collect()
        }
    }

    private class ErrorScreenCollector(val activity: YLMainActivity) {
        suspend fun collect() {
            activity.viewModel.errorScreenErrorType.collect(
                ErrorScreenEmitter(activity)
            )
        }

        private class ErrorScreenEmitter(val activity: YLMainActivity) :
            FlowCollector<ErrorType?> {
            override suspend fun emit(value: ErrorType?) {
                with(activity.binding.errorScreen) {
                    // setContent swaps out the previous composition, so the latest error type
                    // always wins.
                    setContent {
                        ErrorScreenContent(value, activity)()
                    }
                }
            }
        }
    }

}
