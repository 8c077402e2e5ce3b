/*
 * Groups the product building blocks that are filled from server JSON. SerializedName maps the
 * snake_case keys. Every field has a default, so an absent key leaves an empty string, zero, false
 * or null.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 商品の構成要素 (価格・状態・在庫・画像・バリエーション)
 */
@Keep
class ProductInfo {
    @Keep
    data class Price(
        val text: String = "",
    )

    @Keep
    data class Status(
        @SerializedName("is_new")
        val isNew: Boolean = false,
        @SerializedName("is_sale")
        val isSale: Boolean = false,
    )

    /**
     * A quantity of 0 counts as out of stock, because YLValviLiaVariationCell.hasStock checks
     * quantity > 0.
     */
    @Keep
    data class Stock(
        val quantity: Int = 0,
    )

    /**
     * priority の小さい順に表示する
     */
    @Keep
    data class Image(
        val url: String = "",
        val priority: Int = 0,
        val alt: String = "",
    )

    /**
     * カラーとサイズの組み合わせ 1 つ (SKU)。id をカートに追加する。
     */
    @Keep
    data class Variation(
        val id: String = "",
        @SerializedName("color_id")
        val colorId: String = "",
        @SerializedName("color_name")
        val colorName: String = "",
        @SerializedName("size_id")
        val sizeId: String = "",
        @SerializedName("size_name")
        val sizeName: String = "",
        val thumbnail: String? = null,
        val stock: Stock = Stock(),
    )
}
