/*
 * Exposes the deep-link allow list from the tab bar settings as values that can be read without
 * suspending. A lazily created StateFlow mirrors the observed setting. Until the first emission
 * arrives, it holds a disabled default with an empty list.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class DeeplinkAllowListRepository(
    tabBarSettingsRepository: TabBarSettingsRepository,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
) {
    /**
     * The StateFlow is created on the first read of either property, so that read may still see
     * the default.
     */
    private val settings by lazy {
        tabBarSettingsRepository.observe().map { it.setting.deepLinkAllowList }.stateIn(
            coroutineScope + Dispatchers.Main.immediate,
            SharingStarted.Eagerly,
            YLTabbarJSON.Feed.Setting.DeepLinkAllowList(
                "0",
                emptyList()
            )
        )
    }
    val deepLinkAllowUrlList
        get() = settings.value.list
    /**
     * Only the exact value "0" disables the list; any other value, such as "1", enables it.
     */
    val isDeepLinkAllowListEnabled get() = settings.value.enabled != "0"

    companion object
}
