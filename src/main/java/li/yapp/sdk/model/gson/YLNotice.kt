package li.yapp.sdk.model.gson

/**
 * サーバーからのお知らせ (summary を表示する)
 */
open class YLNotice {
    /**
     * Both stay empty strings when the JSON leaves them out.
     */
    var title: String = ""
    var summary: String = ""
}
