/*
 * Converts review setting JSON into a ReviewSetting. The mode string picks the dialog type. Each
 * trigger entry becomes a Coupon or Active trigger when its count string parses as an integer, and
 * all other entries are dropped.
 */
package li.yapp.sdk.core.data.api

import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/**
 * 「アプリ評価ダイアログ設定」のJSONをエンティティ(内部モデル)に変換する
 */
object ReviewSettingMapper {

    /**
     * CMSの「アプリ評価ダイアログ設定」JSONを内部モデルに変換する
     */
    fun mapFromReviewSettingJson(settingJson: ReviewSettingJSON): ReviewSetting {
        // アプリ評価ダイアログ表示設定種別
        val type = when (settingJson.mode) {
            "store" -> {
                ReviewDialogType.PlayStore
            }
            "closed" -> {
                ReviewDialogType.YappliDataHub
            }
            "disabled" -> {
                // "disabled" gives the same Unknown type as any unrecognised mode.
                ReviewDialogType.Unknown
            }
            else -> {
                ReviewDialogType.Unknown
            }
        }
        // アプリを評価するダイアログを表示するトリガー
        val trigger0 = settingJson.trigger.map { reviewTriggerJson ->
            when (reviewTriggerJson.function) {
                "coupon" -> {
                    // For example, hours "24" gives Coupon(24), while null, "" or "1.5" gives
                    // Nothing.
                    reviewTriggerJson.hours?.toIntOrNull()?.let {
                        ReviewTrigger.Coupon(hours = it)
                    } ?: ReviewTrigger.Nothing
                }
                "active" -> {
                    // Only days is read here, so an active entry that sets only hours becomes
                    // Nothing.
                    reviewTriggerJson.days?.toIntOrNull()?.let {
                        ReviewTrigger.Active(days = it)
                    } ?: ReviewTrigger.Nothing
                }
                else -> {
                    ReviewTrigger.Nothing
                }
            }
        }
        // 無効なトリガー(Nothing)を除外する
        val trigger1 = trigger0.filter {
            // Valid triggers keep their JSON order, and the list is empty if no entry parses.
            it !is ReviewTrigger.Nothing
        }

        return ReviewSetting(
            dialogType = type,
            triggers = trigger1
        )
    }
}
