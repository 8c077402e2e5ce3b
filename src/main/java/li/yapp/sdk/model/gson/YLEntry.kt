package li.yapp.sdk.model.gson

import android.content.Context
import java.util.Date
import li.yapp.sdk.core.util.YLImageUtil

/**
 * Atom の entry 要素 (content を YLContent で持つもの)
 */
open class YLEntry {
    var id: String = ""
    var title: String = ""
    var summary: String = ""
    var updated: Date? = null
    var link: MutableList<YLLink> = mutableListOf()
    var category: YLCategoryList = YLCategoryList()
    var content: YLContent? = null

    /**
     * 先頭のリンク
     */
    val urlYLLink: YLLink?
        get() = link.firstOrNull()

    val contentImageUrl: String
        get() = content?.src.orEmpty()

    fun getContentImageSize(context: Context): YLImageUtil.Size? =
        YLImageUtil.parseImageUrlToSize(context, contentImageUrl)
}
