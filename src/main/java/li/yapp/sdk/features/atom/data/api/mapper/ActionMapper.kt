/*
 * Builds Action and EventAnalytics values from two sources, a layout Link and a data row. A null
 * Link gives the EMPTY constants. The row overloads replace each missing key with an empty string,
 * so they always construct new values.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * 遷移先とイベントトラッキングの値を、レイアウトのリンクかデータの行から作る。
 * 行のキーは link_url, link_type, link_rel, event_category, event_label。
 */
class ActionMapper {
    fun mapToEntity(link: AtomLayoutJSON.Layout.Page.Space.Group.Block.Link?): Action =
        if (link == null) Action.EMPTY else Action(link.url.toUri(), link.type, link.rel)

    fun mapToEventAnalytics(link: AtomLayoutJSON.Layout.Page.Space.Group.Block.Link?): EventAnalytics =
        if (link == null) EventAnalytics.EMPTY else EventAnalytics(link.category, link.label)

    /**
     * A row without link_url passes an empty string to toUri.
     */
    fun mapToEntity(row: Map<String, String>): Action =
        Action(row["link_url"].orEmpty().toUri(), row["link_type"].orEmpty(), row["link_rel"].orEmpty())

    fun mapToEventAnalytics(row: Map<String, String>): EventAnalytics =
        EventAnalytics(row["event_category"].orEmpty(), row["event_label"].orEmpty())
}
