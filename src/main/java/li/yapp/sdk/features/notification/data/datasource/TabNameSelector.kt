/*
 * Function object that returns an app response's feed title, used as the tab name.
 */
package li.yapp.sdk.features.notification.data.datasource

import li.yapp.sdk.model.gson.fragmented.YLAppJSON

internal object TabNameSelector : (YLAppJSON) -> String {
    override fun invoke(json: YLAppJSON): String {
        return json.feed.title
    }
}
