package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.RectDp

/**
 * 境界線指定: 色 (ARGB) と上下左右の太さ。
 */
data class Border(
    val color: Int,
    val width: RectDp,
)
