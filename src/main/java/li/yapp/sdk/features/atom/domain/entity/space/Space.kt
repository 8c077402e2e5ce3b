/*
 * Common type for the spaces that divide a page; each space has an id and a list of groups.
 */
package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.Group

/**
 * ページを区切るスペースの共通型。
 */
interface Space : AtomObject {
    val id: String
    val groups: List<Group>

    /**
     * スクリーントラッキングで送る画面名と画面ID。
     */
    data class ScreenAnalytics(
        val screenName: String,
        val screenNameId: String,
    )
}
