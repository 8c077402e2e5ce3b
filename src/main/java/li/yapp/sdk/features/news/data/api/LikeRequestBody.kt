package li.yapp.sdk.features.news.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * いいね / いいね取り消しのリクエスト
 */
@Keep
data class LikeRequestBody(
    @SerializedName("page_id")
    val pageId: String?,
    val variant: String?
)
