/*
 * Reads a divider's color and width. BorderWidth must be a whole number, so "1.5" or a missing
 * value gives width 1.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ListBorderAppearance

/**
 * 一覧の区切り線 (BorderColor, BorderWidth)
 */
class ListBorderAppearanceMapper {
    fun mapToEntity(info: AppearanceInfo?): ListBorderAppearance = ListBorderAppearance(
        color = info.props.color("BorderColor", Color.LTGRAY),
        width = info.props.int("BorderWidth", 1),
    )
}
