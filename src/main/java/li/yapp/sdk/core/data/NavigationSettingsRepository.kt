/*
 * Exposes tab bar, more menu and right button items as shared flows built from the tab bar
 * settings feed. Each property is created lazily on first access and calls observe() on its own,
 * so each keeps a separate upstream collection in the application scope.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.di.ApplicationCoroutineScope

class NavigationSettingsRepository(
    tabBarSettingsRepository: TabBarSettingsRepository,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
) {

    // Each flow is shared while subscribed and skips the null placeholder until the first feed arrives.
    val tabBarItems: Flow<List<NavigationItem>> by lazy {
        // WhileSubscribed(5_000) keeps the upstream running five seconds after the last collector
        // leaves, so a quick resubscribe reuses it. The state flow also skips a new list equal to
        // the current one.
        TabBarItemsFlow(tabBarSettingsRepository.observe()).stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null,
        ).filterNotNull()
    }
    val moreItems: Flow<List<NavigationItem>> by lazy {
        MoreItemsFlow(tabBarSettingsRepository.observe()).stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null,
        ).filterNotNull()
    }
    val navigationBarButtonItems: Flow<List<NavigationItem?>> by lazy {
        // filterNotNull drops only the placeholder, not a null item inside the emitted list.
        NavigationBarButtonItemsFlow(tabBarSettingsRepository.observe()).stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null,
        ).filterNotNull()
    }
}
