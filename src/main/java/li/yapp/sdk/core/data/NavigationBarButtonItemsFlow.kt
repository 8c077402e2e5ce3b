/*
 * Maps each tab bar feed to a one-element list holding the right navigation button item, or null
 * when the feed has no such entry, so collectors always get a list of size one.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

internal class NavigationBarButtonItemsFlow(
    private val upstream: Flow<YLTabbarJSON.Feed>,
) : Flow<List<NavigationItem?>> {

    override suspend fun collect(collector: FlowCollector<List<NavigationItem?>>) {
        upstream.collect { feed ->
            val rightEntry = feed.getFirstRightButtonEntry()
            // The filter type falls back to colour when the entry has no content, and the icon
            // path is null when there is no src.
            val item = rightEntry?.let { entry ->
                NavigationItem(
                    type = NavigationItem.Type.Normal,
                    name = entry.title,
                    iconPath = entry.content?.src?.let { BaseApplication.getIconPath(it) },
                    iconFilterType = entry.content?.filterType ?: YLContent.Filter.COLOR,
                    entry = entry,
                )
            }

            collector.emit(
                listOf(item)
            )
        }
    }
}
