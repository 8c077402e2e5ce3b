/*
 * Gson model of one page of product search results. SerializedName binds the snake_case keys, and
 * each product nests its price, its optional sale price, its new / sale flags and its stock
 * quantity.
 */
package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 商品検索 (商品一覧) の応答
 */
@Keep
data class ProductListResponse(
    @SerializedName("cart_url")
    val cartUrl: String = "",
    @SerializedName("count_text")
    val countText: String = "",
    val count: Int = 0,
    @SerializedName("tax_text")
    val taxText: String = "",
    @SerializedName("favorite_id")
    val favoriteId: String = "",
    @SerializedName("is_detail_webview")
    val isDetailWebView: Boolean = false,
    val products: List<Product> = emptyList(),
) {
    @Keep
    data class Product(
        val id: String = "",
        val name: String = "",
        @SerializedName("brand_name")
        val brandName: String = "",
        val thumbnail: String = "",
        val price: Price = Price(),
        @SerializedName("sale_price")
        val salePrice: Price? = null,
        val status: Status = Status(),
        val stock: Stock = Stock(),
        @SerializedName("webview_url")
        val webViewUrl: String = "",
    )

    /**
     * Prices arrive as ready-made text, so no numeric price is parsed here.
     */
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

    @Keep
    data class Stock(
        val quantity: Int = 0,
    )
}
