package li.yapp.sdk.core.domain.util

/**
 * 上下左右の長さ (余白や枠線の太さ)
 */
data class RectDp(
    val left: Dp,
    val top: Dp,
    val right: Dp,
    val bottom: Dp,
) {
    companion object {
        @JvmField
        val EMPTY = RectDp(Dp(0f), Dp(0f), Dp(0f), Dp(0f))
    }
}
