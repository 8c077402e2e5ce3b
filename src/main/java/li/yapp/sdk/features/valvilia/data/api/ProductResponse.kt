package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep

/**
 * 商品詳細の応答
 */
@Keep
class ProductResponse
