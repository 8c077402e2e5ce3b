package li.yapp.sdk.features.news.data.api

import androidx.annotation.Keep

/**
 * いいね / いいね取り消しのリクエスト
 */
@Keep
data class LikeRequestBody(
    val pageId: String?,
    val variant: String?
)
