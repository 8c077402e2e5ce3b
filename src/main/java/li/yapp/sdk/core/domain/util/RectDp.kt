/*
 * Four side lengths in Dp. isSet counts only positive sides, so sides that are all negative or
 * zero read as unset.
 */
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
    /** Whether any side has a length. */
    val isSet: Boolean
        get() = left.value > 0f || top.value > 0f || right.value > 0f || bottom.value > 0f

    /**
     * Adds side by side: 8 dp of padding plus a 1 dp border gives 9 dp per side.
     */
    operator fun plus(other: RectDp): RectDp =
        RectDp(left + other.left, top + other.top, right + other.right, bottom + other.bottom)

    companion object {
        @JvmField
        val EMPTY = RectDp(Dp(0f), Dp(0f), Dp(0f), Dp(0f))
    }
}
