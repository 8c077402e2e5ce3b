package li.yapp.sdk.features.atom.domain.entity.appearance.group

import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance

/**
 * ブロックを一つだけ包むグループの外観 (指定を持たない)。
 */
object WrapGroupAppearance : Appearance
