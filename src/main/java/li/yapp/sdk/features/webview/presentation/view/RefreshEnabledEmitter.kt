/*
 * Collects Boolean flow values and writes each one into the enabled state of the fragment's
 * callback.
 */
package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class RefreshEnabledEmitter(
    private val fragment: YLCustomDetailFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.callback.isEnabled = value
    }
}
