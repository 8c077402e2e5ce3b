/*
 * Reads the welcome links and permissions from the current tab bar settings, using only the first
 * value the observed flow emits.
 */
package li.yapp.sdk.features.introduction.data

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class WelcomeSettingsRepository @Inject constructor(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
) {
    /**
     * Suspends until the settings flow emits once, so later settings updates are not seen by the
     * caller.
     */
    suspend fun getLinks(): List<YLLink> {
        return tabBarSettingsRepository.observe().first().link
    }

    suspend fun getPermissions(): List<YLTabbarJSON.Feed.Permission> {
        return tabBarSettingsRepository.observe().first().permission
    }
}
