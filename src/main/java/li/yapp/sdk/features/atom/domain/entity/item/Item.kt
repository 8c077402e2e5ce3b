/*
 * Common contract for items. Each one is an AtomObject with an id and an appearance.
 */
package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance

/**
 * ブロックに並ぶアイテムの共通型。
 */
interface Item : AtomObject {
    val id: String
    val appearance: Appearance
}
