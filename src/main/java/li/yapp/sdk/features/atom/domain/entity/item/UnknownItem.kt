package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance

/**
 * このバージョンが知らない種類のアイテム。
 */
data class UnknownItem(
    override val id: String,
    override val appearance: Appearance,
) : Item
