package li.yapp.sdk.features.catalog.data.api

import li.yapp.sdk.features.catalog.domain.entity.CatalogData

/**
 * カタログの JSON を表示データへ読み替える。表示形式は scheme の末尾が "style" の category の term
 * (list / tile_rectangle / tile_square、または 0 / 1 / 2)。
 */
class CatalogMapper {
    fun mapToEntity(json: CatalogJSON): CatalogData {
        val feed = json.feed
        val styleTerm = feed.category.firstOrNull { category ->
            category.scheme.split("/").lastOrNull { it.isNotEmpty() } == "style"
        }?.term
        return CatalogData(
            items = feed.entry,
            style = styleOf(styleTerm),
            trackingData = CatalogData.TrackingData(title = feed.title, id = feed.id),
        )
    }

    private fun styleOf(term: String?): CatalogData.Style {
        if (term == null) return CatalogData.Style.UNKNOWN
        val styles = listOf(CatalogData.Style.LIST, CatalogData.Style.TILE_RECTANGLE, CatalogData.Style.TILE_SQUARE)
        return term.toIntOrNull()?.let { styles.getOrNull(it) }
            ?: styles.firstOrNull { it.name.equals(term, ignoreCase = true) }
            ?: CatalogData.Style.UNKNOWN
    }
}
