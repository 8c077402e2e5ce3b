package li.yapp.sdk.features.point2.domain.entity

import androidx.annotation.Keep

/**
 * ポイントカード取得のリクエスト
 */
@Keep
data class RequestPointCardBody(
    val token: String
)
