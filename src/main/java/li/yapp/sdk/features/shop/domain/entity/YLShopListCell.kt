/*
 * A row of the shop search list, built from a shop cell together with its section and its position
 * in that section. Clicks are handed to an optional callback.
 */
package li.yapp.sdk.features.shop.domain.entity

/**
 * お店検索リストの1行。どのセクションの何番目のお店かを持つ
 */
class YLShopListCell(
    val id: String,
    val name: String,
    val summary: String,
    val address: String,
    val prefecture: String,
    var distanceString: String,
    val isFavorite: Boolean,
    val index: Int,
    val sectionType: SectionType,
    private val callback: Callback?
) {
    enum class SectionType {
        Nearest,
        Favorite,
        Pref
    }

    interface Callback {
        fun onShopCellClick(cell: YLShopListCell)
    }

    /**
     * Passes the row itself so the receiver can read its index and section; with no callback the
     * click does nothing.
     */
    fun onClick() {
        callback?.onShopCellClick(this)
    }

    companion object {
        /**
         * @param index セクション内での位置
         */
        fun convertCell(cell: YLShopCell, index: Int, sectionType: SectionType, callback: Callback?): YLShopListCell {
            // The distance text is empty when the shop has no locationDistance yet.
            return YLShopListCell(
                cell.id,
                cell.name,
                cell.summary,
                cell.address,
                cell.prefecture,
                cell.locationDistance?.distanceString.orEmpty(),
                cell.isFavorite,
                index,
                sectionType,
                callback
            )
        }
    }
}
