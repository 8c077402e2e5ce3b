/*
 * Reloads the wrapped fragment's data for each event received, but only while the fragment is
 * resumed; events arriving in any other lifecycle state are dropped.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.event.YLReloadFragmentEvent

class ReloadEventCollector<T>(private val fragment: YLBaseFragment): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // reloadイベントを受信した場合は、リロードする
        value as YLReloadFragmentEvent
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.reloadData()
        }
    }
}
