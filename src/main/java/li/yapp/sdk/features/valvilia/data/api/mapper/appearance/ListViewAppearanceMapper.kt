/*
 * Builds the product list screen appearance. It resolves the screen background first, then maps
 * the header, toolbar, search box and cell parts through the shared sub-mappers. Badges reuse the
 * text and container mappers with a transparent default.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance

/**
 * 商品一覧の設定。部品: Header, ToolBar, SearchBox, Cell (Thumbnail, BrandName, ProductName,
 * ProductPrice, ArrivalBadge, SaleBadge, NoStockBadge)。Column は列数。
 */
class ListViewAppearanceMapper(
    private val containerMapper: ContainerAppearanceMapper,
    private val iconMapper: IconImageAppearanceMapper,
    private val textMapper: TextAppearanceMapper,
    private val editTextMapper: EditTextAppearanceMapper,
    private val thumbnailMapper: ThumbnailImageAppearanceMapper,
) {
    /**
     * The screen BackgroundColor is resolved once and reused as the default for the header
     * background and the toolbar container. headerAppearance is null when there is no Header part,
     * while toolbar, search box and cell styles are always built with fallbacks. Column defaults
     * to 2 and is raised to at least 1, so "0" or "-3" gives one column.
     */
    fun mapToEntity(info: AppearanceInfo?): ListAppearance {
        val backgroundColor = info.props.color("BackgroundColor", Color.WHITE)
        val header = info.part("Header")
        val toolBar = info.part("ToolBar")
        val cell = info.part("Cell")
        return ListAppearance(
            backgroundColor = backgroundColor,
            headerAppearance = header?.let {
                // A missing ImageUrl becomes an empty string rather than null.
                ListAppearance.HeaderAppearance(
                    imageUrl = it.props.value("ImageUrl") ?: "",
                    backgroundColor = it.props.color("BackgroundColor", backgroundColor),
                    foregroundColor = it.props.color("ForegroundColor", Color.BLACK),
                )
            },
            toolBarAppearance = ListAppearance.ToolBarAppearance(
                backgroundAppearance = containerMapper.mapToEntity(toolBar, backgroundColor),
                iconAppearance = iconMapper.mapToEntity(toolBar.part("Icon")),
                text = textMapper.mapToEntity(toolBar.part("Text")),
            ),
            searchBox = editTextMapper.mapToEntity(info.part("SearchBox")),
            cellAppearance = ListAppearance.ListCellAppearance(
                thumbnail = thumbnailMapper.mapToEntity(cell.part("Thumbnail")),
                brandName = textMapper.mapToEntity(cell.part("BrandName")),
                name = textMapper.mapToEntity(cell.part("ProductName")),
                price = textMapper.mapToEntity(cell.part("ProductPrice")),
                arrivalBadge = mapBadge(cell.part("ArrivalBadge")),
                saleBadge = mapBadge(cell.part("SaleBadge")),
                noStockBadge = mapBadge(cell.part("NoStockBadge")),
            ),
            layout = ListAppearance.Layout.Grid(column = info.props.int("Column", 2).coerceAtLeast(1)),
        )
    }

    /**
     * A badge with no component, or with Hidden "true", is hidden, so a badge shows only when its
     * part exists and is not hidden.
     */
    private fun mapBadge(info: AppearanceInfo?) = ListAppearance.Badge(
        text = textMapper.mapToEntity(info),
        background = containerMapper.mapToEntity(info, Color.TRANSPARENT),
        hidden = info == null || info.props.bool("Hidden", false),
    )
}
