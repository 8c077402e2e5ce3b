package li.yapp.sdk.features.valvilia.presentation.model

/**
 * 商品一覧の 1 件。favoriteId はお気に入り登録に使う id (一覧の favoriteId + 商品 id)。
 */
data class YLValviLiaCell(
    val id: String,
    val name: String,
    val brandName: String,
    val price: String,
    val taxText: String,
    val thumbnail: String,
    val isNew: Boolean,
    val isSale: Boolean,
    val isInStock: Boolean,
    val favoriteId: String,
    val badgeText: String,
    val labelText: String,
    val isDetailWebView: Boolean,
    val urlText: String,
    val callback: Callback,
    val isFavorite: Boolean = false,
) {
    /**
     * Each tap calls exactly one of these, chosen by isDetailWebView.
     */
    interface Callback {
        fun openValviLiaDetail(productId: String)

        fun openValviLiaLiteDetail(url: String)
    }

    /**
     * A tap opens the web page of the product when the list says so, otherwise the native detail.
     */
    fun onClick() {
        // urlText is read only in the web view case, and id only in the native case.
        if (isDetailWebView) {
            callback.openValviLiaLiteDetail(urlText)
        } else {
            callback.openValviLiaDetail(id)
        }
    }
}
