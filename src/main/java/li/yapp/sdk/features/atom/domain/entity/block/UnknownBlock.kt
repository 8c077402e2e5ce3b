package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance

/**
 * このバージョンが知らない種類のブロック。
 */
data class UnknownBlock(
    override val id: String,
    override val appearance: Appearance,
) : Block
