package li.yapp.sdk.features.auth.data.api

import androidx.annotation.Keep

/**
 * 端末とメールアドレスの紐付けリクエスト
 */
@Keep
data class CreateDeviceRelationRequestBody(
    val email: String
)
