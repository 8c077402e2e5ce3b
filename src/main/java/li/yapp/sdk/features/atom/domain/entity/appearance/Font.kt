package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Sp

/**
 * 文字の色 (ARGB)、大きさ、書体 (0: 通常, 1: 太字, 2: イタリック, 3: 太字イタリック)。
 */
data class Font(
    val color: Int,
    val size: Sp,
    val typeface: Int,
)
