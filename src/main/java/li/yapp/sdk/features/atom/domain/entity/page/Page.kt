/*
 * Common type for pages: an id plus the list of spaces the page holds.
 */
package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * Atomのページの共通型。
 */
interface Page : AtomObject {
    val id: String
    val spaces: List<Space>
}
