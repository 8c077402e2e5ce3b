package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductSummaryInfo

/**
 * 商品詳細の応答
 */
@Keep
data class ProductResponse(
    @SerializedName("cart_url")
    val cartUrl: String = "",
    @SerializedName("cart_add_url")
    val cartAddUrl: String = "",
    @SerializedName("tax_text")
    val taxText: String = "",
    @SerializedName("favorite_id")
    val favoriteId: String = "",
    val product: ProductDetailInfo = ProductDetailInfo(),
    @SerializedName("related_products")
    val relatedProducts: List<ProductSummaryInfo> = emptyList(),
)
