/*
 * Posts a single system notification that opens the splash activity, carrying either an FCM ID or
 * the whole notification item as JSON. When an image URL is given, the image is loaded with Coil
 * in the application coroutine scope before posting, and the notification then uses a picture
 * style. Otherwise it is posted at once with a text style. The pending load is kept in shared job
 * state, so a newer request or cancel stops an older load before it can post.
 */
package li.yapp.sdk.features.notification.presentaion

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.core.extension.ellipsize
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

class SystemNotificationManager(
    private val context: Context,
    @param:ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    private val notificationManager: NotificationManager,
    private val coilImageLoader: ImageLoader,
    private val gson: Gson,
) {
    companion object {
        /**
         * Every notification uses this one ID, so each new one replaces the one shown and cancel
         * removes it.
         */
        const val NOTIFICATION_ID = 0
    }

    /**
     * Decides which extra the launch intent carries: the raw FCM ID, or the item serialized with
     * Gson.
     */
    sealed interface IntentParameter {
        data class Fcm(val value: FcmId) : IntentParameter
        data class Notification(val value: NotificationItem) : IntentParameter
    }

    /**
     * Holds only the latest image load, so a stale load cannot overwrite a newer notification.
     */
    private var notifyJob: Job? = null
    private fun showNotification(
        body: String,
        bitmap: Bitmap?,
        parameter: IntentParameter
    ) {

        val appName = context.getString(R.string.app_name)

        val intent = Intent(context, YLSplashActivity::class.java).apply {
            // These flags bring an existing splash activity to the top instead of stacking another
            // copy.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            when (parameter) {
                is IntentParameter.Fcm -> {
                    putExtra("LAUNCHED_FCM_ID", parameter.value)
                }
                is IntentParameter.Notification -> {
                    putExtra("LAUNCHED_NOTIFICATION", gson.toJson(parameter.value))
                }
            }
        }
        // The request code is always 0, so UPDATE_CURRENT reuses the same PendingIntent and
        // replaces its extras with the newest ones.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            flags
        )

        val channelId = context.getString(R.string.notification_channel_default_id)

        // Without an image, the expanded body is cut by ellipsize to 110. With an image, the full
        // body becomes the summary under the picture.
        val style: NotificationCompat.Style? = if (bitmap == null) {
            NotificationCompat.BigTextStyle().bigText(body.ellipsize(110))
        } else {
            NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .bigLargeIcon(null as Bitmap?)
                .setSummaryText(body)
        }
        val builder = NotificationCompat.Builder(context, channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.notification_small)
            .setLargeIcon(bitmap)
            .setTicker(appName)
            .setContentTitle(appName)
            .setContentText(body)
            .setStyle(style)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)

        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun notifyInternal(body : String,imageUrl : String, parameter: IntentParameter){
        // An empty URL skips loading and posts synchronously on the caller's thread, without
        // touching notifyJob.
        if (imageUrl.isNotEmpty()) {
            notifyJob?.cancel()
            notifyJob = coroutineScope.launch {
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build()
                // A failed load or a non-bitmap drawable gives a null bitmap, so the text style is
                // used.
                val bitmap =
                    (coilImageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
                showNotification(
                    body = body,
                    bitmap = bitmap,
                    parameter = parameter,
                )
            }
        } else {
            showNotification(
                body = body,
                bitmap = null,
                parameter = parameter,
                )
        }

    }

    /**
     * Stops a pending image load first so it cannot post after the notification is removed.
     */
    fun cancel() {
        notifyJob?.cancel()
        notifyJob = null

        // cancel
        notificationManager.cancel(NOTIFICATION_ID)
    }

    fun notify(notificationItem : NotificationItem){
        notifyInternal(body = notificationItem.body, imageUrl = notificationItem.imageUrl,
            parameter = IntentParameter.Notification(notificationItem) )
    }

    /**
     * The default empty URL sends this call down the no-image path.
     */
    fun notify(fcmId : FcmId,message : String, imageUrl: String = "") {
        notifyInternal(body = message, imageUrl = imageUrl, parameter = IntentParameter.Fcm(fcmId) )
    }
}
