/*
 * Turns one component's property list into text styling, filling each missing or unreadable field
 * with a fixed default.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.TextAppearance

/**
 * 文字の設定 (FontColor, FontSize, FontWeight, ActiveFontColor, ActiveFontWeight, Hidden, MaxLines)
 */
class TextAppearanceMapper {
    /**
     * The active color defaults to fontColor. The active weight follows FontWeight only when
     * ActiveFontWeight is absent, so FontWeight "bold" with ActiveFontWeight "regular" gives a
     * normal active weight. Hidden is inverted into isVisible, and MaxLines defaults to 0.
     */
    fun mapToEntity(properties: List<AppearanceInfo.Property>): TextAppearance {
        val fontColor = properties.color("FontColor", Color.BLACK)
        val fontStyle = properties.style("FontWeight")
        return TextAppearance(
            fontColor = fontColor,
            fontSize = properties.float("FontSize", DEFAULT_FONT_SIZE),
            fontStyle = fontStyle,
            activeFontColor = properties.color("ActiveFontColor", fontColor),
            activeFontStyle = if (properties.value("ActiveFontWeight") != null) properties.style("ActiveFontWeight") else fontStyle,
            isVisible = !properties.bool("Hidden", false),
            maxLines = properties.int("MaxLines", 0),
        )
    }

    /**
     * A null component reads as no properties, so every field takes its default.
     */
    fun mapToEntity(info: AppearanceInfo?): TextAppearance = mapToEntity(info.props)

    companion object {
        private const val DEFAULT_FONT_SIZE = 14f
    }
}
