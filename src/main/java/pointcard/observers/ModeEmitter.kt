/*
 * Forwards each mode value collected from a flow to the fragment, which shows a message for it.
 */
package pointcard.observers

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Mode

class ModeEmitter(private val fragment: YLPointCardFragment) : FlowCollector<Mode> {
    override suspend fun emit(value: Mode) {
        fragment.showMessage(value)
    }
}
