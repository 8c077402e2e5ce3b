package li.yapp.sdk.features.scrollmenu.domain.entity

import android.graphics.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry

/**
 * A scroll menu: its tabs (items) and how the tab bar looks and behaves (settings).
 */
data class ScrollMenuData(
    val id: String,
    val title: String,
    val items: List<Item>,
    val settings: Settings
) {
    /**
     * One tab: title, icon (path and filter), colours, and the entry its page shows.
     */
    data class Item(
        val id: String,
        val title: String,
        val iconPath: String,
        val iconFilterType: YLContent.Filter,
        val colors: Colors,
        val entry: YLEntry
    ) {
        /**
         * Colours of a tab when it is not selected and when it is selected, plus the indicator
         * colour.
         */
        data class Colors(
            val normalTab: TabColors,
            val selectedTab: TabColors,
            val indicatorColor: Int
        ) {
            data class TabColors(
                val titleColor: Int,
                val iconColor: Int,
                val backgroundColor: Int
            )
        }
    }

    /**
     * enableSwipe and enableLoop are plain flags read by the screen that shows the tabs.
     */
    data class Settings(
        val menu: MenuSettings,
        val indicator: IndicatorSetting,
        val enableSwipe: Boolean,
        val enableLoop: Boolean
    ) {
        /**
         * Tab bar height, padding of a tab (dp values), and the title's size and weight.
         */
        data class MenuSettings(
            val height: Dp,
            val padding: Rect,
            val textSize: TextUnit,
            val textStyle: TextStyle
        ) {
            /**
             * weight is a font weight on the 100–900 scale, so 400 is regular and 700 is bold.
             */
            enum class TextStyle(val weight: Int) {
                REGULAR(400),
                BOLD(700)
            }
        }

        /**
         * Indicator of the selected tab: corner radius, margin (dp values), and whether it is drawn
         * in front of or behind the tab content.
         */
        data class IndicatorSetting(
            val radius: Dp,
            val margin: Rect,
            val position: Position
        ) {
            enum class Position {
                Front,
                Back
            }
        }
    }
}
