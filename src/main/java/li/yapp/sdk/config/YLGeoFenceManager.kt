/*
 * Registers Play services geofences for a list of notification items. Each call first removes
 * geofences under the ids kept in memory and under the ids persisted in YLDefaultManager. It then
 * checks fine-location permission and records every item id. Enter-only circular fences are built
 * only for GEO_FENCE items, the ids are persisted, and the fences are registered with a broadcast
 * PendingIntent. That intent carries the items as JSON to YLGeoFenceBroadcastReceiver.
 */
package li.yapp.sdk.config

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import li.yapp.sdk.R
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

class YLGeoFenceManager {
    /**
     * Ids from the latest call, including non-geofence items. The list is cleared and rebuilt on
     * each connectGeoFence call.
     */
    private val geofenceIds = mutableListOf<String>()

    @SuppressLint("MissingPermission")
    fun connectGeoFence(context: Context, notificationItems: List<NotificationItem>) {
        // 保存していたindexId群を削除
        if (geofenceIds.isNotEmpty()) {
            LocationServices.getGeofencingClient(context)
                .removeGeofences(geofenceIds)
        }

        // ジオフェンスIDとして保存しているアプリの全indexId群を削除
        val geofenceIdSet = YLDefaultManager.getInstance(context).geofenceIds
        if(geofenceIdSet.isNotEmpty()) {
            LocationServices.getGeofencingClient(context)
                .removeGeofences(geofenceIdSet)
        }
        geofenceIds.clear()

        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        // Returning here skips the persist step, so the stored id set in YLDefaultManager keeps
        // its previous value.
        if (notificationItems.isEmpty() || permission != PackageManager.PERMISSION_GRANTED) return

        // ジオフェンス用のレシーバーを作成
        val geofencePendingIntent: PendingIntent by lazy {
            val intent = Intent(context, YLGeoFenceBroadcastReceiver::class.java)
            // Pushデータをレシーバーに渡す
            intent.putExtra("entries", YLGsonUtil.gson().toJson(notificationItems))

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls,
            // replacing its "entries" extra with the newest items.
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= 31) {
                    // The flags are separate bits, so + acts as bitwise or. API 31+ requires an
                    // explicit mutability flag, and a mutable intent lets Play services add the
                    // geofence event extras.
                    PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }

        val geofenceList = mutableListOf<Geofence>()
        notificationItems.forEach { item ->
            // このindexId群がdefaultManagerに保存される
            geofenceIds.add(item.id)
            // ジオフェンスIDのみの場合は位置情報の登録は不要
            if(item.type != NotificationItem.Type.GEO_FENCE) return@forEach

            // geoPushRegionから緯度・経度・半径(m)を取得
            val region = item.geoPushRegion
                .split("geo:").dropLastWhile { it.isEmpty() }[1]
                .split(";u=").dropLastWhile { it.isEmpty() }
            // For example, "geo:35.6,139.7;u=100" splits to "35.6,139.7" and "100", giving
            // latitude 35.6, longitude 139.7 and a radius of 100 metres.
            val latitudeAndLongitude = region[0].split(",").dropLastWhile { it.isEmpty() }
            val radius = region[1].toFloat()

            // Geofenceを作成
            val geofence = Geofence.Builder()
                // Set the request ID of the geofence. This is a string to identify this
                // geofence.
                .setRequestId(item.id)
                .setCircularRegion(
                    latitudeAndLongitude[0].toDouble(),
                    latitudeAndLongitude[1].toDouble(),
                    radius
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setNotificationResponsiveness(
                    context.resources.getInteger(R.integer.geofence_notification_responsiveness)
                )
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build()
            geofenceList.add(geofence)
        }

        // ジオフェンスIDを保存
        YLDefaultManager.getInstance(context).geofenceIds = geofenceIds

        // When no item is GEO_FENCE, the ids are still persisted above but no geofence request is
        // made.
        if(geofenceList.isEmpty()) return

        //　ジオフェンスを追加
        val geofencingRequest = GeofencingRequest.Builder().addGeofences(geofenceList).build()
        LocationServices.getGeofencingClient(context).addGeofences(geofencingRequest, geofencePendingIntent)
    }

    companion object
}
