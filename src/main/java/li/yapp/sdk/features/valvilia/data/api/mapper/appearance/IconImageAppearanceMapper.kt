/*
 * Reads one icon color. Callers may pass their own default, such as gray for drill-down and
 * history icons; otherwise the default is black.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.IconImageAppearance

/**
 * アイコンの色 (Color)
 */
class IconImageAppearanceMapper {
    fun mapToEntity(info: AppearanceInfo?, defaultColor: Int = Color.BLACK): IconImageAppearance =
        IconImageAppearance(color = info.props.color("Color", defaultColor))
}
