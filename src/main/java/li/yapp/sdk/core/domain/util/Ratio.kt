package li.yapp.sdk.core.domain.util

/**
 * 縦横比 (width : height)。AUTO は画像の比率に任せる。
 */
data class Ratio(
    val width: Float,
    val height: Float,
) {
    /** 幅 / 高さ */
    val widthRatio: Float
        get() = width / height

    /**
     * AUTO has both sides 0, so its widthRatio is 0f/0f, which is NaN; test for AUTO first.
     */
    companion object {
        @JvmField
        val AUTO = Ratio(0f, 0f)
    }
}
