package li.yapp.sdk.features.valvilia.domain.entity.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 商品詳細。size / color は見出しの文字列、size は空でなければサイズ詳細としても表示する。
 */
@Keep
data class ProductDetailInfo(
    val id: String = "",
    val name: String = "",
    @SerializedName("brand_name")
    val brandName: String = "",
    val price: ProductInfo.Price = ProductInfo.Price(),
    @SerializedName("sale_price")
    val salePrice: ProductInfo.Price? = null,
    val status: ProductInfo.Status = ProductInfo.Status(),
    val stock: ProductInfo.Stock = ProductInfo.Stock(),
    val images: List<ProductInfo.Image> = emptyList(),
    val comment: String = "",
    val caution: String? = null,
    val size: String = "",
    val color: String = "",
    val variations: List<ProductInfo.Variation> = emptyList(),
)
