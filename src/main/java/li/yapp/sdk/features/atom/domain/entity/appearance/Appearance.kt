package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * 各要素の見た目の指定の共通型。
 */
interface Appearance
