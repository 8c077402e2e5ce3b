/*
 * Turns geofence broadcasts into user notifications. onReceive reads the geofencing event and a
 * JSON list of notification items from the intent's "entries" extra, then pairs each triggering
 * geofence with the item whose id equals its request id. Each match is handed to notifyGeoMessage
 * on the injected application scope. That method drops the item if isDisturbed reports a blocked
 * period or a too-recent read, or if the item is invalid. Otherwise it shows a dialog when the app
 * is in the foreground or a system notification when it is not, and then records analytics and
 * history.
 */
package li.yapp.sdk.core.receiver

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentaion.SystemNotificationManager
import li.yapp.sdk.features.notification.presentaion.util.NotificationDialogRequestReceiver

@Instrumented
class YLGeoFenceBroadcastReceiver : Hilt_YLGeoFenceBroadcastReceiver() {

    /**
     * Launching here rather than in the receiver lets the suspend work run after onReceive
     * returns.
     */
    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var application:BaseApplication

    @Inject
    lateinit var notificationHistoryUseCase: NotificationHistoryUseCase

    @Inject
    lateinit var readNotificationUseCase: ReadNotificationUseCase

    @Inject
    internal lateinit var systemNotificationManager: SystemNotificationManager

    // True while inside a disturbed period, or when the item was read within its push frequency (seconds).
    suspend fun isDisturbed(item: NotificationItem): Boolean {
        val now = Date()
        for (type in item.geoPushDisturbedDates) {
            if (type.isTerm && type.inRange(now)) return true
        }
        val currentTime = System.currentTimeMillis()
        val lastReadTime = readNotificationUseCase.getLastReadTime(item) ?: 0L
        // Frequency is in seconds, read time in milliseconds. With frequency 3600 and last read at
        // 1,000,000 ms, the item stays blocked until 4,600,000 ms. A missing read time counts as
        // 0, so only a positive frequency can block.
        if (0 < item.geoPushFrequency && lastReadTime + item.geoPushFrequency * 1000 > currentTime) return true

        return false
    }

    suspend fun notifyGeoMessage(context: Context, item: NotificationItem) {
        if (!isDisturbed(item) && item.isValid()) {
            if (application.isAppInForeground) {
                NotificationDialogRequestReceiver.showNotificationDialog(context, item)
            } else {
                systemNotificationManager.notify(item)
            }
            // Analytics and history are written only when a notification was actually shown.
            AnalyticsManager.sendEventGeoPushNotify(context, item.body)
            notificationHistoryUseCase.saveGeoPushHistory(item)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt's generated base class performs field injection in super.onReceive, so this call
        // must stay before any injected field is used.
        super.onReceive(context, intent)
        context.toString()
        intent.toString()

        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) {
            return
        }

        val transitions = event.triggeringGeofences ?: return
        run {
            val dialogMessageString =
                intent.getExtras()?.getString("entries")
                    ?: return@run
            val notificationItems = YLGsonUtil.gson()
                .fromJson<List<NotificationItem>>(dialogMessageString,
                    object : TypeToken<List<NotificationItem>>() {}.type)

            val transition = event.geofenceTransition
            // Only enter and exit transitions notify; other transition types are ignored.
            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                transition == Geofence.GEOFENCE_TRANSITION_EXIT
            ) {
                for (geofence in transitions) {
                    val requestId = geofence.requestId

                    // Items with empty ids never match. Only the first item with a matching id is
                    // used, and geofences without a match are skipped.
                    val foundItem = notificationItems.find { it.id.isNotEmpty() && it.id == requestId } ?: continue

                    applicationCoroutineScope.launch(Dispatchers.Default) {
                        notifyGeoMessage(context, foundItem)
                    }
                }
            }
        }
    }

    companion object
}
