package li.yapp.sdk.core.domain.util

/**
 * 幅と高さ
 */
data class SizeDp(
    val width: Dp,
    val height: Dp,
)
