/*
 * Collects Boolean flow values and writes each one into the fragment's fragmentAdded state, which
 * BackPressedCallback reads.
 */
package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class FragmentAddedEmitter(
    private val fragment: YLCustomDetailFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.fragmentAdded.value = value
    }
}
