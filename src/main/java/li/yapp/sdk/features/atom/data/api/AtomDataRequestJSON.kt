package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * /api/atom/data に送る問い合わせ。位置情報を使わないときは緯度経度が null。
 */
data class AtomDataRequestJSON(
    @SerializedName("page_id")
    val pageId: String,
    @SerializedName("block_id")
    val blockId: String,
    val latitude: String?,
    val longitude: String?,
)
