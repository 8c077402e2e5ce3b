/*
 * Broadcasts events of type T to collectors of events. The flow has no replay or buffer, so
 * produceEvent suspends until every current collector takes the event, and an event sent with no
 * collector is lost.
 */
package li.yapp.sdk.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventHandler<T> {
    private val mutableEvents = MutableSharedFlow<T>()

    val events: SharedFlow<T> = mutableEvents.asSharedFlow()

    suspend fun produceEvent(event: T) {
        mutableEvents.emit(event)
    }
}
