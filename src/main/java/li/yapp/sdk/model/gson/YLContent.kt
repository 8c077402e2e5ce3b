/*
 * Content model with src, type and a filter mode that defaults to COLOR.
 */
package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Atom の content 要素 (画像などの src と type)
 */
open class YLContent(
    @SerializedName("_src")
    var src: String = "",
    @SerializedName("_type")
    var type: String = "",
    @SerializedName("_filter")
    var filterType: Filter = Filter.COLOR,
) {
    /**
     * True for any type starting with "image"; for example "image/png" gives true and "video/mp4"
     * gives false.
     */
    val isImage: Boolean
        get() = type.startsWith("image")

    /**
     * Gson maps the JSON strings "none" and "color" to these constants.
     */
    enum class Filter {
        @SerializedName("none")
        NONE,

        @SerializedName("color")
        COLOR,
    }

    override fun toString(): String = "YLContent(src=$src, type=$type, filterType=$filterType)"
}
