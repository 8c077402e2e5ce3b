package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * 見た目の指定を持たない要素 (知らない種類のブロックやアイテム) の外観。
 */
object EmptyAppearance : Appearance
