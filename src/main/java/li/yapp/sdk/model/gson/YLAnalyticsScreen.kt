/*
 * Holds screen analytics fields, each starting as an empty string.
 */
package li.yapp.sdk.model.gson

/**
 * 画面表示の解析情報
 */
open class YLAnalyticsScreen {
    var category: String = ""
    var label: String = ""
    var screenName: String = ""
}
