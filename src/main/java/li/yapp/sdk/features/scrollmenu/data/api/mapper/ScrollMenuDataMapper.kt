package li.yapp.sdk.features.scrollmenu.data.api.mapper

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent

internal class ScrollMenuDataMapper(private val context: Context) {

    private fun getAppearanceColor(entry: YLScrollMenuJSON.Entry, key: String): Int {
        val colorString = entry.category.getCategoryAppearance(context, key)
        // A missing or empty appearance value yields 0, which as an ARGB int is fully transparent
        // black; a non-empty unparseable value makes parseColor throw.
        return if (colorString.isNullOrEmpty().not()) {
            Color.parseColor(colorString)
        } else {
            0
        }
    }

    fun mapToEntity(json: YLScrollMenuJSON): ScrollMenuData {
        // Keeps only categories whose scheme fragment starts with an appearance or scrollmenu
        // prefix, keyed by the text after the prefix; with duplicate keys the later category wins
        // in toMap.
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
        val items = feed.entry.map { entry ->
            ScrollMenuData.Item(
                id = entry.id,
                title = entry.title,
                imageUrl = entry.content?.src ?: "",
                imageFilter = entry.content?.filterType ?: YLContent.Filter.COLOR,
                colors = ScrollMenuData.Item.Colors(
                    tabColors = ScrollMenuData.Item.Colors.TabColors(
                        titleColorTypes = getAppearanceColor(entry, "title-color"),
                        iconColorTypes = getAppearanceColor(entry, "image-color"),
                        backgroundColorTypes = getAppearanceColor(entry, "background-color")
                    ),
                    selectedTabColor = ScrollMenuData.Item.Colors.TabColors(
                        titleColorTypes = getAppearanceColor(entry, "selected-title-color"),
                        iconColorTypes = getAppearanceColor(entry, "selected-image-color"),
                        backgroundColorTypes = getAppearanceColor(entry, "selected-background-color")
                    ),
                    highlightColor = getAppearanceColor(entry, "highlight-color")
                ),
                entry = entry
            )
        }

        // Settings are read from the merged appearance and scrollmenu entries; missing keys fall
        // back to zero sizes and default styles.
        val settings = appearanceCategories.run {
            ScrollMenuData.Settings(
                menuSettings = ScrollMenuData.Settings.MenuSettings(
                    heightDp = get("height")
                        ?.toInt()?.toFloat() ?: 0f,
                    contentPaddingValue = YLStringUtil.cssPositionToAndroidPosition(get("padding")).toRect(),
                    fontSizeSp = get("text-font-size")
                        ?.toInt()?.sp ?: 0.sp,
                    fontStyle = when (get("text-font-weight")) {
                        "regular" -> ScrollMenuData.Settings.MenuSettings.TextStyle.REGULAR
                        "bold" -> ScrollMenuData.Settings.MenuSettings.TextStyle.BOLD
                        else -> ScrollMenuData.Settings.MenuSettings.TextStyle.REGULAR
                    }
                ),
                indicatorSettings = ScrollMenuData.Settings.IndicatorSetting(
                    radiusDp = get("radius")
                        ?.toInt()?.toFloat() ?: 0f,
                    paddingValue = YLStringUtil.cssPositionToAndroidPosition(get("margin")).toRect(),
                    position = when (get("style")) {
                        "0" -> ScrollMenuData.Settings.IndicatorSetting.Position.Front
                        else -> ScrollMenuData.Settings.IndicatorSetting.Position.Back
                    }
                ),
                // Both flags default to enabled when the layout does not set them.
                isSwipeable = (get("swipeable") ?: "1") == "1",
                isLoopable = (get("loopable") ?: "1") == "1"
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
         * Missing positions become 0, so an array of [8, 4] gives Rect(8, 4, 0, 0); elements past
         * the fourth are ignored.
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
