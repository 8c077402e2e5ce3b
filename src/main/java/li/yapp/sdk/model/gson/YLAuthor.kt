package li.yapp.sdk.model.gson

/**
 * Atom の author 要素
 */
open class YLAuthor(
    var name: String = "",
    var uri: String = "",
    var email: String = "",
)
