package li.yapp.sdk.core.domain.entity

/**
 * アプリ評価ダイアログの設定
 */
data class ReviewSetting(
    val dialogType: ReviewDialogType,
    val triggers: List<ReviewTrigger>,
)
