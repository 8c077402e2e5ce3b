/*
 * Builds an input field appearance from one component. The text styling, the placeholder color and
 * the background color are all read from that component's own properties, and the border color
 * follows the background through the BackgroundAppearance default.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.BackgroundAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.EditTextAppearance

/**
 * 入力欄の設定 (文字の設定、PlaceholderColor, BackgroundColor)
 */
class EditTextAppearanceMapper(
    private val textMapper: TextAppearanceMapper,
) {
    fun mapToEntity(info: AppearanceInfo?): EditTextAppearance = EditTextAppearance(
        text = textMapper.mapToEntity(info),
        placeholderColor = info.props.color("PlaceholderColor", Color.GRAY),
        background = BackgroundAppearance(info.props.color("BackgroundColor", Color.WHITE)),
    )
}
