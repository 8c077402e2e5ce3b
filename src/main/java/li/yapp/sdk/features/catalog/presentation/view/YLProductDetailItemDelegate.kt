package li.yapp.sdk.features.catalog.presentation.view

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON.Entry

/**
 * 商品詳細 (縦スクロール) の通知先
 */
interface YLProductDetailItemDelegate {
    fun productDetailItemDidClick(entry: Entry)

    /**
     * The product now filling the list; detailItemCount is the adapter's (tripled) count.
     */
    fun productDetailItemDidFocus(entry: Entry, detailItemCount: Int)

    fun productDetailItemDidLoad(urString: String, entries: List<Entry>)
}
