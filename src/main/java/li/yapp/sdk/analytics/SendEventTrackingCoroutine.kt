/*
 * Forwards one event to the data hub proxy, doing nothing while it is unset.
 */
package li.yapp.sdk.analytics

suspend fun sendEventTrackingCoroutine(
        category: String,
        action: String,
        label: String?,
        value: Long?
) {
    AnalyticsManager.yappliDataHubProxy?.sendEventTracking(category, action, label, value)
}
