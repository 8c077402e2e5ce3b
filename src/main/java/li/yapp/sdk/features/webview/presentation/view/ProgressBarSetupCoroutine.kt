/*
 * Copies the fragment's progress flow and progress-bar visibility flow onto the hosting main
 * activity.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.YLMainActivity

/**
 * progressFlow と visibleProgressBarFlow を収集し、YLMainActivity の ProgressBar に反映する関数。
 * activity が YLMainActivity でない場合は何もしません。
 */
internal fun YLCustomDetailFragment.setupMainActivityProgressBar() {

    // Each collect suspends until its flow ends, so the two flows run in separate child
    // coroutines; both stop when the lifecycle scope is cancelled.
    lifecycleScope.launch {
        launch {
            // The activity is looked up again for every emission, so a value emitted while the
            // fragment is detached is dropped.
            progressFlow.collect { progress ->
                (activity as? YLMainActivity)?.changeProgress(progress)
            }
        }

        launch {
            visibleProgressBarFlow.collect { visible ->
                (activity as? YLMainActivity)?.changeVisibleProgressBar(visible)
            }
        }
    }
}
