package li.yapp.sdk.model.gson.fragmented

/**
 * bootstrap の応答: 外部サービスとの連携 ID
 */
data class YLBootstrapJSON(
    val federations: List<YLFederation> = emptyList(),
)
