/*
 * Converts a scroll menu layout feed into a ScrollMenuData entity. mapToEntity first gathers
 * layout settings from feed categories whose scheme fragment carries the appearance or scrollmenu
 * prefix. It then builds one item per entry, reading its colors through getAppearanceColor.
 * Finally it derives the menu, indicator, swipe and loop settings from the gathered map, falling
 * back to zero or fixed defaults where a key is absent.
 */
package li.yapp.sdk.features.scrollmenu.data.api.mapper

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent

class ScrollMenuDataMapper(private val context: Context) {

    /**
     * The entry's category appearance value for key is read with the Context. A null or empty
     * string yields 0, which as an ARGB int is fully transparent. A non-empty string that
     * Color.parseColor rejects throws IllegalArgumentException.
     */
    private fun getAppearanceColor(entry: YLScrollMenuJSON.Entry, key: String): Int {
        val colorString = entry.category.getCategoryAppearance(context, key)
        return if (colorString.isNullOrEmpty().not()) {
            Color.parseColor(colorString)
        } else {
            0
        }
    }

    fun mapToEntity(json: YLScrollMenuJSON): ScrollMenuData {
        // Each matching category becomes a pair of the text after the prefix and the category
        // term. For example, a fragment of !/appearance?height gives the key height. Categories
        // with no fragment or another prefix are skipped, and toMap keeps the last pair when keys
        // repeat.
        val appearanceCategories = json.feed.category.mapNotNull { category ->
            val fragment = Uri.parse(category.scheme).fragment ?: return@mapNotNull null
            when {
                fragment.startsWith("!/appearance?") ->
                    fragment.substring("!/appearance?".length) to category.term
                fragment.startsWith("!/scrollmenu?") ->
                    fragment.substring("!/scrollmenu?".length) to category.term
                else -> null
            }
        }.toMap()

        val feed = json.feed
        // Items keep feed order. An entry without content gets an empty icon path and the COLOR
        // filter.
        val items = feed.entry.map { entry ->
            ScrollMenuData.Item(
                id = entry.id,
                title = entry.title,
                iconPath = entry.content?.src ?: "",
                iconFilterType = entry.content?.filterType ?: YLContent.Filter.COLOR,
                colors = ScrollMenuData.Item.Colors(
                    normalTab = ScrollMenuData.Item.Colors.TabColors(
                        titleColor = getAppearanceColor(entry, "title-color"),
                        iconColor = getAppearanceColor(entry, "image-color"),
                        backgroundColor = getAppearanceColor(entry, "background-color")
                    ),
                    selectedTab = ScrollMenuData.Item.Colors.TabColors(
                        titleColor = getAppearanceColor(entry, "selected-title-color"),
                        iconColor = getAppearanceColor(entry, "selected-image-color"),
                        backgroundColor = getAppearanceColor(entry, "selected-background-color")
                    ),
                    indicatorColor = getAppearanceColor(entry, "highlight-color")
                ),
                entry = entry
            )
        }

        // Inside run, get reads the gathered map. Numeric values go through toInt, so a value such
        // as 12.5 throws NumberFormatException, while an absent key gives 0 dp or 0 sp. Any
        // text-font-weight other than bold gives REGULAR. A style of 0 puts the indicator in
        // Front, and any other or missing style gives Back.
        val settings = appearanceCategories.run {
            ScrollMenuData.Settings(
                menu = ScrollMenuData.Settings.MenuSettings(
                    height = (get("height")?.toInt() ?: 0).dp,
                    padding = YLStringUtil.cssPositionToAndroidPosition(get("padding")).toRect(),
                    textSize = get("text-font-size")
                        ?.toInt()?.sp ?: 0.sp,
                    textStyle = when (get("text-font-weight")) {
                        "regular" -> ScrollMenuData.Settings.MenuSettings.TextStyle.REGULAR
                        "bold" -> ScrollMenuData.Settings.MenuSettings.TextStyle.BOLD
                        else -> ScrollMenuData.Settings.MenuSettings.TextStyle.REGULAR
                    }
                ),
                indicator = ScrollMenuData.Settings.IndicatorSetting(
                    radius = (get("radius")?.toInt() ?: 0).dp,
                    margin = YLStringUtil.cssPositionToAndroidPosition(get("margin")).toRect(),
                    position = when (get("style")) {
                        "0" -> ScrollMenuData.Settings.IndicatorSetting.Position.Front
                        else -> ScrollMenuData.Settings.IndicatorSetting.Position.Back
                    }
                ),
                // Both flags default to enabled when the layout does not set them.
                enableSwipe = (get("swipeable") ?: "1") == "1",
                enableLoop = (get("loopable") ?: "1") == "1"
            )
        }

        return ScrollMenuData(
            id = feed.id,
            title = feed.title,
            items = items,
            settings = settings
        )
    }

    companion object {
        /**
         * Indexes 0 to 3 become left, top, right and bottom, and missing indexes become 0; for
         * example, [4, 8] gives Rect(4, 8, 0, 0).
         */
        private fun IntArray.toRect() =
            Rect(
                getOrElse(0) { 0 },
                getOrElse(1) { 0 },
                getOrElse(2) { 0 },
                getOrElse(3) { 0 }
            )
    }
}
