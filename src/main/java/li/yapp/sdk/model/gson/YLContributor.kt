package li.yapp.sdk.model.gson

/**
 * Atom の contributor 要素 (入力補助: name にカンマ区切りの項目、uri に対象 URL)
 */
open class YLContributor {
    /**
     * Both stay empty strings when the JSON leaves the field out.
     */
    var name: String = ""
    var uri: String = ""
}
