package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * DataHub へ送る解析リクエスト。data_raw には Data を JSON にした文字列が入る。
 */
data class YLAnalyticsRequest(
    @SerializedName("udid")
    val udidParm: String?,
    @SerializedName("sku")
    val skuParm: String?,
    @SerializedName("activation_code")
    val activationCodeParm: String,
    @SerializedName("data_raw")
    val dataRawParm: String,
    @SerializedName("timestamp")
    val timeStampParm: String,
    @SerializedName("hardware")
    val hardWareParm: String,
    @SerializedName("system_version")
    val systemVersionParm: String,
    @SerializedName("app_version")
    val appVersionParm: String,
    @SerializedName("advertising_id")
    val advertisingIdParm: String?,
) {
    /**
     * イベント / スクリーンのどちらか一方の項目だけを埋める
     */
    data class Data(
        val event_category: String? = null,
        val event_action: String? = null,
        val event_label: String? = null,
        val event_value: Long? = null,
        val prev_screen_name: String? = null,
        val prev_screen_name_id: String? = null,
        val new_screen_name: String? = null,
        val new_screen_name_id: String? = null,
        val external_member_id: String? = null,
    )
}
