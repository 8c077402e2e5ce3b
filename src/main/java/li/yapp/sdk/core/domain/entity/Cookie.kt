package li.yapp.sdk.core.domain.entity

/**
 * WebView に設定する Cookie (name は対象 URL)
 */
data class Cookie(
    val name: String,
    val value: String,
)
