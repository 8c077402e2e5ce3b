/*
 * Describes how a product image is framed: an aspect ratio string, a background colour and one of
 * two trim types, all Serializable.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import java.io.Serializable

/**
 * 商品画像のデザイン設定
 */
data class ThumbnailImageAppearance(
    val aspectRatio: AspectRatio,
    val backgroundColor: Int,
    val trimType: TrimType,
) : Serializable {
    /**
     * dimensionRatio は ConstraintLayout の形式 (例 "1:1")
     */
    data class AspectRatio(val dimensionRatio: String) : Serializable

    enum class TrimType {
        Inscribed,
        Circumscribed,
    }
}
