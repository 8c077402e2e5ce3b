/*
 * Groups the product list screen's design settings into one Serializable value: screen background,
 * optional header, toolbar, search box, per-cell styling and layout. Every nested type is
 * Serializable too, so the whole tree can be written as one object. headerAppearance is nullable,
 * so a list screen may have no header at all.
 */
package li.yapp.sdk.features.valvilia.domain.entity.appearance

import java.io.Serializable

/**
 * 商品一覧画面のデザイン設定
 */
data class ListAppearance(
    val backgroundColor: Int,
    val headerAppearance: HeaderAppearance?,
    val toolBarAppearance: ToolBarAppearance,
    val searchBox: EditTextAppearance,
    val cellAppearance: ListCellAppearance,
    val layout: Layout,
) : Serializable {
    data class HeaderAppearance(
        val imageUrl: String,
        val backgroundColor: Int,
        val foregroundColor: Int,
    ) : Serializable

    data class ToolBarAppearance(
        val backgroundAppearance: BackgroundAppearance,
        val iconAppearance: IconImageAppearance,
        val text: TextAppearance,
    ) : Serializable

    data class ListCellAppearance(
        val thumbnail: ThumbnailImageAppearance,
        val brandName: TextAppearance,
        val name: TextAppearance,
        val price: TextAppearance,
        val arrivalBadge: Badge,
        val saleBadge: Badge,
        val noStockBadge: Badge,
    ) : Serializable

    data class Badge(
        val text: TextAppearance,
        val background: BackgroundAppearance,
        val hidden: Boolean,
    ) : Serializable

    sealed class Layout : Serializable {
        /**
         * Grid carries the number of columns per row. It is the only Layout subtype declared here,
         * so a when over Layout can cover every case with this one branch.
         */
        data class Grid(val column: Int) : Layout()
    }
}
