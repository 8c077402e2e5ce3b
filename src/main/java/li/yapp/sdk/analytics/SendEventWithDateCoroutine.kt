/*
 * Formats an optional event date in the Asia/Tokyo zone, prefixes it to the label, and sends one
 * event to the data hub and Firebase proxies, Karte, Repro and AppsFlyer in turn. The proxies and
 * AppsFlyer get the prefixed label; Karte and Repro get the raw label, and only Repro gets the
 * date as a separate field.
 */
package li.yapp.sdk.analytics

import android.content.Context
import java.util.Date
import java.util.TimeZone
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro

suspend fun sendEventWithDateCoroutine(
        date: Date?,
        label: String?,
        category: String,
        action: String,
        value: Long?,
        tracking: AnalyticsEventTracking,
        parameter: FirebaseAnalyticsProxy.ExtendedEventParameter?,
        context: Context
) {
    val dateStr = date?.let {
        YLISO8601Date.getDateStringSeparateSlash(it, TimeZone.getTimeZone("Asia/Tokyo"))
    }
    // The label sent to the proxies is prefixed with the event date when one is given
    val dateLabel = if (dateStr == null) {
        label
    } else {
        "$dateStr ${label ?: ""}"
    }
    AnalyticsManager.yappliDataHubProxy?.sendEventTracking(
            category, action, dateLabel, value
    )
    AnalyticsManager.firebaseAnalyticsProxy?.sendEvent(
            tracking.screen, category, action, dateLabel, value, parameter
    )
    YLKarteTracker.track(
            context,
            tracking.key,
            mutableMapOf<String, Any>("category" to category, "action" to action).apply {
                // A null label or value is left out, because the map holds only non-null values.
                label?.let { put("label", it) }
                value?.let { put("value", it) }
            }
    )
    YLRepro.track(
            tracking.key,
            mutableMapOf<String, Any>("category" to category, "action" to action).apply {
                label?.let { put("label", it) }
                value?.let { put("value", it) }
                dateStr?.let { put("date", it) }
            }
    )

    YLAppsFlyer.sendEvent(
            context,
            category,
            action,
            dateLabel ?: "",
            value?.toString() ?: ""
    )
}
