/*
 * Sends screen tracking through the optional data hub proxy, using the fallback name when the
 * screen name is null or empty.
 */
package analytics

import li.yapp.sdk.analytics.AnalyticsManager

internal class ScreenTrackingLambda(
    private val screenName: String?,
    private val fallbackName: String,
) {
  suspend operator fun invoke() {
    val screenName = screenName.takeIf { !it.isNullOrEmpty() } ?: fallbackName
    AnalyticsManager.yappliDataHubProxy?.sendScreenTracking(screenName, fallbackName)
  }
}
