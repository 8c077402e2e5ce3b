/*
 * Function object that picks the feed out of a notification response, passed to map by the remote
 * data source.
 */
package li.yapp.sdk.features.notification.data.datasource

import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

internal object FeedSelector : (YLNotificationJSON) -> YLNotificationJSON.Feed {
    override fun invoke(json: YLNotificationJSON): YLNotificationJSON.Feed {
        return json.feed
    }
}
