package li.yapp.sdk.core.domain.entity

/**
 * Web フォームの入力補助の項目ひとつ (項目キーと値)
 */
data class WebFormAutoCompleteField(
    val itemKey: String,
    val value: String,
)
