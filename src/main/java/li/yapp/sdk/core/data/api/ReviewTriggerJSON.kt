package li.yapp.sdk.core.data.api

import androidx.annotation.Keep

/**
 * アプリ評価ダイアログを表示するトリガーのJSON
 */
@Keep
data class ReviewTriggerJSON(
    /** アプリ評価ダイアログを表示する条件 */
    val function: String,
    /** 何日以上経過したら、評価ダイアログを表示 */
    val days: String?,
    /** 何時間以上経過したら、評価ダイアログを表示 */
    val hours: String?
)
