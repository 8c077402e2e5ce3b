package li.yapp.sdk.core.domain.entity

/**
 * フォーム送信後に Marketing Cloud へ渡す購読者キーと属性
 */
data class SalesForceMarketingCloudConnection(
    val subscriberKey: String,
    val attributes: Map<String, String>,
)
