/*
 * Base entry model with mutable fields and empty defaults. urlYLLink and urlLink read the first
 * link, and makeFakeEntry builds an entry that holds one link and leaves every other field at its
 * default.
 */
package li.yapp.sdk.model.gson

import java.util.Date

/**
 * Atom の entry 要素の共通部分。画面へ渡すエントリ (タブバーのエントリなど) の基底。
 */
open class YLCommonEntry {
    var id: String = ""
    var title: String = ""
    var summary: String = ""
    var updated: Date? = null
    var link: MutableList<YLLink> = mutableListOf()
    var category: YLCategoryList = YLCategoryList()

    /**
     * 先頭のリンク (リンクがなければ空のリンク)
     */
    val urlYLLink: YLLink
        get() = link.firstOrNull() ?: YLLink()

    /**
     * 先頭のリンクの href (リンクがなければ空文字)
     */
    val urlLink: String
        get() = urlYLLink.href

    companion object {
        /**
         * リンクひとつだけを持つエントリを作る
         */
        @JvmStatic
        fun makeFakeEntry(link: YLLink): YLCommonEntry = YLCommonEntry().apply {
            this.link = mutableListOf(link)
        }

        /**
         * Wraps url and type in a YLLink whose rel and title stay empty, then delegates to the
         * link overload.
         */
        @JvmStatic
        fun makeFakeEntry(url: String, type: String): YLCommonEntry =
            makeFakeEntry(YLLink(href = url, type = type))
    }
}
