/*
 * Applies each emitted design setting to the activity while it is started, and resumes collecting
 * after each return to STARTED.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun YLMainActivity.setupViewModelFlowCollectorCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.applicationDesignSettings.collect {
            applyDesignSettings(it)
        }
    }
}
