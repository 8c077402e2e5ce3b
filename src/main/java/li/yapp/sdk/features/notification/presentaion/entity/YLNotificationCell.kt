/*
 * Wraps one notification item for display, with visibility flags and a date string computed once,
 * and passes user actions to an optional callback. A click either opens the link in an outside
 * view or redirects inside the app, then reports a detail event. The open event is sent separately
 * by the caller. While the callback is null, every action is dropped.
 */
package li.yapp.sdk.features.notification.presentaion.entity

import android.net.Uri

import java.util.Date
import java.util.TimeZone

import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.model.gson.YLLink

data class YLNotificationCell(
    val item : NotificationItem,
    val titleVisibility: Int,
    val bodyVisibility: Int,
    val imageVisibility: Int,
    var callback: YLNotificationViewModelCallback? = null
) {
    interface YLNotificationViewModelCallback {
        fun sendEventForNotificationDetail(summary: String?, date: Date)
        fun startActivityWithActionView(uri: Uri)
        fun sendEventForNotificationOpen(item: NotificationItem, date: Date)
        fun redirect(link: YLLink)
    }

    /**
     * Null when the item has no published date; otherwise formatted in the device's default time
     * zone.
     */
    val dateString = item.publishedDate?.let { YLISO8601Date.getDateStringSeparateSlash(it, TimeZone.getDefault()) }

    fun onClick() {
        // An empty href means there is nothing to open, so the detail event is also skipped.
        if (item.link.href.isEmpty()) {
            return
        }

        if (item.link.type == "text/html" && item.link.href.startsWith("native:").not()) {
            // native: 以外の text/html リンクは ACTION_VIEW で開く
            callback?.startActivityWithActionView(Uri.parse(item.link.href))
        } else {
            callback?.redirect(item.link)
        }

        // No detail event is sent for items without a published date, even though the link was
        // opened.
        item.publishedDate?.let {
            callback?.sendEventForNotificationDetail(item.body, it)
        }

    }

    fun sendEventForNotificationOpen() {
        item.publishedDate?.let { callback?.sendEventForNotificationOpen(item, it) }
    }
}
