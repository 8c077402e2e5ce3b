/*
 * Turns each tab bar feed from the upstream into the list of entries flagged for the more menu,
 * one emitted list per feed. An entry qualifies when any of its categories has a scheme containing
 * "tabbar?more" and term "1", and each match becomes a normal item with a colour filter.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

internal class MoreItemsFlow(
    private val upstream: Flow<YLTabbarJSON.Feed>,
) : Flow<List<NavigationItem>> {

    override suspend fun collect(collector: FlowCollector<List<NavigationItem>>) {
        // getIconPath runs only for a non-empty src; otherwise the raw src is kept, so "" stays ""
        // and missing content gives null.
        upstream.collect { feed ->
            collector.emit(
                feed.entry
                    .filter { entry ->
                        entry.category.any { it.scheme.contains("tabbar?more") && it.term == "1" }
                    }
                    .map { entry ->
                        NavigationItem(
                            type = NavigationItem.Type.Normal,
                            name = entry.title,
                            iconPath = entry.content?.src
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { BaseApplication.getIconPath(it) }
                                ?: entry.content?.src,
                            iconFilterType = YLContent.Filter.COLOR,
                            entry = entry,
                        )
                    }
            )
        }
    }
}
