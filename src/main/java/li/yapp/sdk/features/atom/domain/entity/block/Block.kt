/*
 * Common contract for blocks. Each one is an AtomObject with an id and an appearance.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance

/**
 * グループに並ぶブロックの共通型。
 */
interface Block : AtomObject {
    val id: String
    val appearance: Appearance
}
