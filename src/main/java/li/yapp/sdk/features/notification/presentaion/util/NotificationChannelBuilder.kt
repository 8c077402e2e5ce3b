/*
 * Registers two notification channels with the system notification manager. The default channel
 * has vibration, lights and the default notification sound; the silent channel has all three
 * turned off. Both use default importance, and their ids and descriptions come from string
 * resources.
 */
package li.yapp.sdk.features.notification.presentaion.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings

import androidx.core.content.ContextCompat

import li.yapp.sdk.R

/**
 * 通知チャンネルを作成する
 */
class NotificationChannelBuilder(private val context: Context) {

    fun build() {
        // If the notification service cannot be obtained, neither channel is created.
        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java) ?: return
        val defaultChannel = NotificationChannel(
            context.getString(R.string.notification_channel_default_id),
            context.getString(R.string.notification_channel_default_description),
            NotificationManager.IMPORTANCE_DEFAULT
        ).also {
            it.enableVibration(true)
            it.enableLights(true)
            it.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
        }
        val silentChannel = NotificationChannel(
            context.getString(R.string.notification_channel_silent_id),
            context.getString(R.string.notification_channel_silent_description),
            NotificationManager.IMPORTANCE_DEFAULT
        ).also {
            it.enableVibration(false)
            it.enableLights(false)
            // A null sound URI gives the channel no sound.
            it.setSound(null, null)
        }

        manager.createNotificationChannel(defaultChannel)
        manager.createNotificationChannel(silentChannel)
    }

    companion object
}
