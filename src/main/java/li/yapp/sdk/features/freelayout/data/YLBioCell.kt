package li.yapp.sdk.features.freelayout.data

import android.graphics.Color
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * One cell of a free-layout (bio) page. itemViewType is the layout resource the cell is bound to.
 */
interface YLBioCell {
    var widthFraction: Float
    val cellAppearance: CellAppearance
    val border: Border
    val title: Text
    val body: Text
    val imageCornerRadius: Float
    val videoUrl: String
    val videoType: String
    val isVideoLoop: Boolean
    val accessory: Accessory
    val imageUrl: String
    val link: YLLink
    val itemViewType: Int
}

/**
 * What every cell can ask of the screen that shows it.
 */
interface YLBioCallback {
    fun redirect(link: YLLink)
}

/**
 * Left, top, right and bottom sizes in pixels.
 */
data class Spacing(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

/**
 * Outer look of a cell: margin and padding (px), background colour, corner radius (fraction of
 * the shorter side), elevation (px) and the spacer above the cell (px).
 */
data class CellAppearance(
    val margin: Spacing = Spacing(),
    val padding: Spacing = Spacing(),
    val backgroundColor: Int = Color.TRANSPARENT,
    val cornerRadius: Float = 0f,
    val elevation: Int = 0,
    val spacer: Int = 0
) {
    companion object {
        /**
         * A missing or unparsable setting counts as 0. The spacer is added to the top margin only:
         * margin 8 with spacer 16 gives Spacing(8, 24, 8, 8).
         */
        fun create(entry: YLBioJSON.Entry): CellAppearance {
            val margin = appearanceInt(entry, "margin") ?: 0
            val padding = appearanceInt(entry, "padding") ?: 0
            val spacer = appearanceInt(entry, "spacer") ?: 0
            return CellAppearance(
                margin = Spacing(margin, margin + spacer, margin, margin),
                padding = Spacing(padding, padding, padding, padding),
                backgroundColor = entry.categoryAppearance?.backgroundColor ?: Color.TRANSPARENT,
                cornerRadius = (appearanceInt(entry, "corner-radius") ?: 0) / 100.0f * 0.5f,
                elevation = appearanceInt(entry, "elevation") ?: 0,
                spacer = spacer
            )
        }
    }
}

/**
 * Border drawn around a cell: widths (px) per side and colour.
 */
data class Border(
    val width: Spacing = Spacing(),
    val color: Int = Color.TRANSPARENT
) {
    companion object {
        fun create(entry: YLBioJSON.Entry): Border {
            val width = appearanceInt(entry, "border-width") ?: 0
            // A colour string that parseColor rejects is treated like a missing one, so the border
            // is transparent.
            val color = appearance(entry, "border-color")?.let {
                try {
                    Color.parseColor(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: Color.TRANSPARENT
            return Border(Spacing(width, width, width, width), color)
        }
    }
}

/**
 * Accessory image shown at the end of a cell (none by default): its URL, fixed height in px (0 for
 * the image's own height), the scale applied to the size in the URL, and its tint colour.
 */
data class Accessory(
    val imageUrl: String = "",
    val imageHeight: Int = 0,
    val imageRatio: Float = 1f,
    val imageFilterColor: Int = 0
)

/**
 * Like state of a cell. toggled marks a local switch not yet reflected in count.
 */
data class Like(
    val count: String,
    var isLiked: Boolean,
    val iconType: IconType,
    val iconBorderColor: Int,
    val iconTintColor: Int,
    val likeIconWidthFraction: Float,
    var toggled: Boolean = false
)

enum class IconType {
    Heart, Good;

    companion object {
        /**
         * Only "good", in any letter case, selects Good. Null and every other value give Heart.
         */
        fun get(value: String?): IconType = if (value.equals("good", ignoreCase = true)) Good else Heart
    }
}

/**
 * A loaded bio page: title and id for tracking, the screen brightness and the cells.
 */
data class YLBioData(
    val title: String,
    val id: String,
    val brightness: Int?,
    val cells: List<YLBioCell>
)

/**
 * A setting is a category whose key is "appearance?" plus the name. The first match wins, and if
 * none matches the result is null.
 */
internal fun appearance(entry: YLBioJSON.Entry, key: String): String? =
    entry.category.firstOrNull { it.key == "appearance?$key" }?.term

/**
 * Parsed as a float and truncated toward zero, so "12.7" gives 12 and "abc" gives null.
 */
internal fun appearanceInt(entry: YLBioJSON.Entry, key: String): Int? =
    appearance(entry, key)?.toFloatOrNull()?.toInt()
