/*
 * Suspends while collecting reload events, handing each one to a ReloadEventCollector bound to
 * this fragment.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.event.EventSingleton

suspend fun YLBaseFragment.collectReloadEvents() {
    EventSingleton.reloadFragment.events.collect(ReloadEventCollector(this))
}
