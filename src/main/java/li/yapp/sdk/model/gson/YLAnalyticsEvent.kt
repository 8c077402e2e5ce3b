/*
 * Holds analytics event fields, each starting as an empty string.
 */
package li.yapp.sdk.model.gson

/**
 * 画面上の操作に付く解析イベント (category / action / label)
 */
open class YLAnalyticsEvent {
    var category: String = ""
    var action: String = ""
    var label: String = ""
    var screenName: String = ""
}
