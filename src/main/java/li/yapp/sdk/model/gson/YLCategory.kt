package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Atom の category 要素。scheme の "#!/" 以降が設定のキー、term がその値。
 */
open class YLCategory(
    @SerializedName("_term")
    var term: String = "",
    @SerializedName("_scheme")
    var scheme: String = "",
    @SerializedName("_label")
    var label: String = "",
) {
    /**
     * scheme の "#!/" より後ろ (例: "tabbar?more")
     */
    val key: String
        get() = scheme.substringAfter("#!/", scheme.substringAfterLast('/'))

    /**
     * Prints only term, scheme and label, so subclasses print the same way unless they override
     * it.
     */
    override fun toString(): String = "YLCategory(term=$term, scheme=$scheme, label=$label)"
}
