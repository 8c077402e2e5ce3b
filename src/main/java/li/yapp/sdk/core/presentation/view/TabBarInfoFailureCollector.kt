/*
 * Mirrors viewModel.shouldShowTabBarInfoFailureSnackBar onto the activity. Collection runs only
 * while the activity is at least STARTED: true shows the tab bar failure snackbar and false
 * dismisses it.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector

internal class TabBarInfoFailureCollector(private val activity: YLMainActivity) {

    suspend fun collect() {
        // The caller's coroutine stays suspended here until the lifecycle is destroyed, with
        // collection restarted after each STOP/START cycle.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TabBarInfoFailureFlowCollector(activity).collect()
        }
    }

    private class TabBarInfoFailureFlowCollector(private val activity: YLMainActivity) {
        suspend fun collect() {
            activity.viewModel.shouldShowTabBarInfoFailureSnackBar.collect(
                TabBarInfoFailureSnackBarEmitter(activity)
            )
        }

        private class TabBarInfoFailureSnackBarEmitter(private val activity: YLMainActivity) :
            FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                if (value) {
                    activity.showTabBarInfoFailureSnackBar()
                } else {
                    // When the activity holds no snackbar, a false value does nothing.
                    activity.errorSnackbar?.dismiss()
                }
            }
        }
    }
}
