package li.yapp.sdk.features.healthcare.presentation.entity

/**
 * ヘルスケア画面のエラー種別: Health Connect の API 呼び出し上限か、それ以外か.
 */
sealed class HealthCareErrorType {
    /**
     * Objects carry no data, so checks and when branches match by type alone.
     */
    data object ApiQuotaExceeded : HealthCareErrorType()
    data object Other : HealthCareErrorType()
}
