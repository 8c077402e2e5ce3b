/*
 * Builds the bottom tab list from each tab bar feed. Entries tagged for the more menu or for the
 * right navigation button are left out. When any entry carries the more tag, a single More item is
 * appended after the rest. Every other entry becomes a normal item.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

internal class TabBarItemsFlow(
    private val upstream: Flow<YLTabbarJSON.Feed>,
) : Flow<List<NavigationItem>> {

    override suspend fun collect(collector: FlowCollector<List<NavigationItem>>) {
        upstream.collect { feed ->
            val shouldShowMore = feed.entry.any { entry ->
                entry.category.any { it.scheme.contains("tabbar?more") && it.term == "1" }
            }
            // An entry is dropped if any of its categories matches either tag, so a feed [A,
            // B(more), C(right)] yields [A, More]. Missing content or src gives an empty icon path
            // rather than null.
            val tabItems = feed.entry
                .filter { entry ->
                    entry.category.none {
                        (it.scheme.contains("tabbar?more") && it.term == "1")
                            || (it.scheme.contains("navigationbar?right") && it.term == "1")
                    }
                }
                .map { entry ->
                    NavigationItem(
                        type = NavigationItem.Type.Normal,
                        name = entry.title,
                        iconPath = entry.content?.src?.run { BaseApplication.getIconPath(this) }.orEmpty(),
                        iconFilterType = entry.content?.filterType ?: YLContent.Filter.COLOR,
                        entry = entry,
                    )
                }

            collector.emit(
                if (shouldShowMore) {
                    // The more tab comes last, after the remaining tabs (the tab bar lets only the last
                    // tab be tapped again while selected).
                    val moreContent = feed.getMore().content
                    // The More item takes its title and content from feed.getMore(). An empty src
                    // falls back to the 00-more.png icon, and its entry is a fresh Entry carrying
                    // only that content.
                    tabItems + listOf(
                        NavigationItem(
                            type = NavigationItem.Type.More,
                            name = feed.getMore().title,
                            iconPath = moreContent.src.let { src ->
                                BaseApplication.getIconPath(
                                    src.takeUnless { it.isEmpty() } ?: "00-more.png"
                                )
                            },
                            iconFilterType = moreContent.filterType,
                            entry = YLTabbarJSON.Entry().apply {
                                content = moreContent
                            },
                        )
                    )
                } else {
                    // With no more tag, only the filtered tabs are emitted, so right-button
                    // entries stay excluded either way.
                    tabItems
                }
            )
        }
    }

}
