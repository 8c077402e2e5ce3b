/*
 * Generic feed model whose entry list holds T. Every field starts empty except updated, which
 * starts null.
 */
package li.yapp.sdk.model.gson

import java.util.Date

/**
 * Atom の feed 要素
 */
open class YLFeed<T> {
    var id: String = ""
    var title: String = ""
    var subtitle: String = ""
    var updated: Date? = null
    var link: MutableList<YLLink> = mutableListOf()
    var category: YLCategoryList = YLCategoryList()
    var entry: MutableList<T> = mutableListOf()
}
