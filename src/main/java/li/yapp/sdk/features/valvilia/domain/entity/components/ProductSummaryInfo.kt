package li.yapp.sdk.features.valvilia.domain.entity.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 関連商品の 1 件
 */
@Keep
data class ProductSummaryInfo(
    val id: String = "",
    val name: String = "",
    @SerializedName("brand_name")
    val brandName: String = "",
    val thumbnail: String = "",
    val price: ProductInfo.Price = ProductInfo.Price(),
    @SerializedName("sale_price")
    val salePrice: ProductInfo.Price? = null,
    val status: ProductInfo.Status = ProductInfo.Status(),
)
