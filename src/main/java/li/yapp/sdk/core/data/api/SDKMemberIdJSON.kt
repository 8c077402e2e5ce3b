package li.yapp.sdk.core.data.api

import com.google.gson.annotations.SerializedName

/**
 * 会員IDのJSONクラス
 */
data class SDKMemberIdJSON(
    /**
     * 会員ID
     */
    @SerializedName("member_id")
    val memberId: String?,
    /**
     * 会員IDの同期が必要かどうか
     */
    @SerializedName("is_sync_needed")
    val isSyncNeeded: Boolean
)
