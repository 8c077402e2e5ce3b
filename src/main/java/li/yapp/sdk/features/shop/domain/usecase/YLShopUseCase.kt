/*
 * Turns the shop feeds fetched by the repository into list and detail models for the UI. Both
 * reload methods map inside the repository's Result and Cacheable, so failures and cache data pass
 * through untouched and only the payload is converted. Favorite flags come from the id list the
 * caller passes in. All colors are read through colorFor from the application's config map.
 */
package li.yapp.sdk.features.shop.domain.usecase

import android.graphics.Color
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.shop.data.YLShopRepository
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.model.gson.YLLink

class YLShopUseCase(
        private val application: BaseApplication,
        private val repository: YLShopRepository
) {
    /**
     * No extra request parameters are sent. The id list only decides whether the detail is marked
     * as a favorite.
     */
    suspend fun reloadDetailData(id: String, idList: List<String>): Result<Cacheable<YLShopDetailData>> {
        return repository.reloadDetailData(id, emptyMap()).map { json ->
            json.map { convertToShopDetailData(it.feed, idList) }
        }
    }

    suspend fun reloadListData(id: String, idList: List<String>): Result<Cacheable<YLShopData>> {
        return repository.reloadListData(id, emptyMap()).map { json ->
            json.map { jsonEntity ->
                val favoriteList = jsonEntity.feed.options?.get("favorite-shops-only")
                // favoriteList is a nullable String, and the null-safe equals returns false for
                // null. Filtering therefore happens only when the option is exactly "1".
                val isFavoriteOnly = favoriteList.equals("1")
                val entry = if (isFavoriteOnly) filterWithFavorite(jsonEntity.feed.entry, idList) else jsonEntity.feed.entry
                // A feed with a non-empty icon turns favorites on for every cell. Without one, no
                // cell is shown as a favorite, even if its id is in idList.
                val hasFavoriteOptions = !jsonEntity.feed.icon.isNullOrEmpty()
                // Built once per reload and shared by all cells, so the config is not looked up
                // again for each entry.
                val cellConfig = cellDesignConfig()
                val cells = entry.map {
                    convertToShopCell(it, idList, hasFavoriteOptions, cellConfig)
                }
                YLShopData(jsonEntity.signature(), jsonEntity.feed.id, jsonEntity.feed.title, cells, jsonEntity.feed.icon
                        ?: "", jsonEntity.feed.analytics,  designConfig)
            }
        }
    }

    private fun convertToShopDetailData(feed: YLShopJSON.Feed, idList: List<String>): YLShopDetailData {
        val hasFavoriteOptions = !feed.icon.isNullOrEmpty()
        // The first link with a "geo" URI scheme supplies both the address text (its title) and
        // the coordinates (its href). With no such link, the address is "" and the position is
        // null.
        val geoAddress = feed.link?.firstOrNull { Uri.parse(it.href).scheme == "geo" }
        return YLShopDetailData(
                feed.id,
                feed.title,
                feed.subtitle,
                feed.description ?: "",
                geoAddress?.title ?: "",
                emptyList(),
                hasFavoriteOptions,
                hasFavoriteOptions && idList.contains(feed.id),
                geoAddress?.href?.let { parseLatLng(it) },
                null,
                firstLinkOrDefault(feed.link),
                feed.entry,
                feed.link.filter { it.type.matches(Regex("^image/.*")) },
                emptyList(),
                feed.analytics,
                designConfig = YLShopDetailData.DesignConfig(
                        colorFor("tableview-background-color", 1.0f),
                        colorFor("tableviewcell-background-color", 1.0f),
                        colorFor("tableviewcell-text-color", 1.0f),
                        colorFor("tableviewcell-detailtext-color", 1.0f),
                        colorFor("tableviewcell-detailtext-color", 1.0f),
                        colorFor("tableviewcell-text-color", 1.0f),
                        colorFor("tableviewcell-border-color", 1.0f),
                        colorFor("tableviewcell-detailtext-color", 1.0f),
                        colorFor("tableviewcell-detailtext-color", 1.0f),
                        colorFor("tableviewcell-border-color", 1.0f)
                )
        )
    }

    /**
     * Null text fields become "". The sixth value joins the first category label and the summary
     * with no separator, so "Cafe" and "Open" give "CafeOpen".
     */
    private fun convertToShopCell(shopEntry: YLShopJSON.Entry, favoriteList: List<String>, hasFavoriteOptions: Boolean, cellConfig: YLShopCell.DesignConfig): YLShopCell {
        return YLShopCell(
                shopEntry.id ?: "",
                shopEntry.title ?: "",
                shopEntry.summary ?: "",
                shopEntry.info ?: "",
                shopEntry.category?.firstOrNull()?.label ?: "",
                (shopEntry.category?.firstOrNull()?.label?: "") + (shopEntry.summary?: ""),
                shopEntry.description ?: "",
                emptyList(),
                hasFavoriteOptions,
                hasFavoriteOptions && favoriteList.contains(shopEntry.id),
                shopEntry.link?.firstOrNull { Uri.parse(it.href).scheme == "geo" }?.href?.let { parseLatLng(it) },
                firstLinkOrDefault(shopEntry.link?: emptyList()),
                ArrayList(),
                cellConfig,
                shopEntry.analytics
        )
    }

    /**
     * Keeps the feed's order and drops every entry whose id is not in the list. An empty favorite
     * list yields no entries.
     */
    private fun filterWithFavorite(shopEntries: List<YLShopJSON.Entry>, favoriteList: List<String>): List<YLShopJSON.Entry> {
        return shopEntries.filter { favoriteList.contains(it.id) }
    }

    private fun parseLatLng(geoValue: String): LatLng? {
        val array = geoValue.split(":")
        if (array.size < 2) return null
        val commaArray = array[1].split(",")
        if (commaArray.size < 2) return null
        val lat = commaArray[0].toDoubleOrNull() ?: return null
        val lng = commaArray[1].toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }

    /**
     * An empty list gives a freshly constructed default YLLink instead of null.
     */
    private fun firstLinkOrDefault(list: List<YLLink>): YLLink {
        return if (list.isNotEmpty()) list[0] else YLLink()
    }

    /**
     * Each reload builds a new config. One entry is a fixed constant color rather than a value
     * from config.
     */
    private fun cellDesignConfig(): YLShopCell.DesignConfig {
        return YLShopCell.DesignConfig(
                colorFor("tableview-background-color", 1.0f),
                colorFor("tableviewcell-background-color", 1.0f),
                colorFor("tableviewcell-text-color", 1.0f),
                colorFor("tableviewcell-detailtext-color", 1.0f),
                colorFor("tableviewcell-detailtext-color", 1.0f),
                Color.parseColor("#FFFF9999"),
                colorFor("tableviewcell-border-color", 1.0f),
                colorFor("tableviewcell-background-color", 1.0f),
                colorFor("tableviewcell-text-color", 1.0f),
                colorFor("tableviewcell-detailtext-color", 1.0f),
                colorFor("tableviewcell-detailtext-color", 1.0f),
                colorFor("tableviewcell-text-color", 1.0f),
                colorFor("tableviewcell-border-color", 1.0f),
                colorFor("tableviewcell-detailtext-color", 1.0f),
                colorFor("tableviewcell-detailtext-color", 1.0f),
                colorFor("tableviewcell-border-color", 1.0f)
        )
    }

    /**
     * This must stay declared above designConfig. designConfig is built during construction and
     * calls colorFor, which reads this delegate; if the order were swapped, the delegate would not
     * yet be initialized.
     */
    private val colors: Map<String, String> by lazy { application.config }

    /**
     * Evaluated once, when the object is constructed. Every YLShopData from reloadListData shares
     * this same instance.
     */
    val designConfig = YLShopData.DesignConfig(
            colorFor("tableview-background-color", 1.0f),
            colorFor("tableviewcell-background-color", 1.0f),
            colorFor("tableviewcell-detailtext-color", 1.0f),
            colorFor("tableviewcell-text-color", 0.4f),
            colorFor("tableviewcell-text-color", 0.1f),
            colorFor("tableviewcell-detailtext-color", 1.0f),
            colorFor("tableviewcell-border-color", 1.0f),
            colorFor("tableviewcell-detailtext-color", 1.0f)
    )

    /**
     * A key missing from config gives 0. Color.parseColor throws on a value it cannot parse.
     */
    private fun colorFor(identifier: String, alpha: Float): Int {
        // Replaces the alpha part of an #AARRGGBB color unless alpha is 1
        return colors[identifier]?.let {
            // The stored value must be in "#AARRGGBB" form, so substring(3) keeps only the RGB
            // digits. For example, alpha 0.4 gives 255 × 0.4 = 102, which is "66" in hex, so
            // "#FF336699" becomes "#66336699".
            Color.parseColor(if (alpha == 1f) it else "#" + "${(255 * alpha).toInt().toString(radix = 16)}${it.substring(3)}")
        } ?: 0
    }

    companion object
}
