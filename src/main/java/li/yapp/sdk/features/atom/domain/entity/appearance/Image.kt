package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio

/**
 * 画像の指定。aspectRatio が AUTO なら画像の比率のまま表示する。
 */
data class Image(
    val aspectRatio: Ratio,
    val trimType: TrimType,
    val cornerRadius: Dp,
    val verticalAlignment: VerticalAlignment,
    val noImageBackgroundColor: Int,
    val errorContent: ErrorContent,
    /** Share of the item width the image takes in horizontal items (0..1). */
    val width: Float = 1f,
) {
    /**
     * Names how an image whose own ratio differs from aspectRatio is fitted: around the frame or
     * inside it.
     */
    enum class TrimType { Circumscribed, Inscribed }

    enum class ErrorContent { NoImage, SolidSpace, Nothing, DefaultImage }
}
