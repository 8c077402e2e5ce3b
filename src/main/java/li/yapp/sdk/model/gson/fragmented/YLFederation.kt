/*
 * Federation name and id pair; Name holds the one known name value, "karte".
 */
package li.yapp.sdk.model.gson.fragmented

/**
 * 外部サービスとの連携 ID (bootstrap の応答に含まれる)
 */
data class YLFederation(
    val name: String = "",
    val id: String = "",
) {
    enum class Name(val value: String) {
        KARTE("karte"),
    }
}
