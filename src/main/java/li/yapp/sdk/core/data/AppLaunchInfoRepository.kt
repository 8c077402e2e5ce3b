/*
 * Builds the list of app launch entries from the tab bar settings feed, one entry per contributor.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.domain.entity.AppLaunchInfo

class AppLaunchInfoRepository(private val tabBarSettingsRepository: TabBarSettingsRepository) {

    suspend fun getAppLaunchInfoList(): List<AppLaunchInfo> {
        // Suspends until the feed emits its first value; an empty contributor list gives an empty
        // result.
        return tabBarSettingsRepository.observe().first().contributor.map {
            AppLaunchInfo(
                launchUri = it.uri,
                billingProductId = it.name
            )
        }
    }
}
