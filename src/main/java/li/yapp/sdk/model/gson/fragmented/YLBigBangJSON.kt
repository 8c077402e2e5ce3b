package li.yapp.sdk.model.gson.fragmented

/**
 * big bang (端末登録) の応答: アプリ端末 ID
 */
data class YLBigBangJSON(
    val adid: String = "",
)
