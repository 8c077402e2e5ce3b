package li.yapp.sdk.core.data.api

import androidx.annotation.Keep

/**
 * アプリ評価ダイアログ設定のJSON
 */
@Keep
data class ReviewSettingJSON(
    /** アプリ評価ダイアログタイプ */
    val mode: String,
    /** アプリ評価ダイアログを表示するトリガ */
    val trigger: List<ReviewTriggerJSON>
)
