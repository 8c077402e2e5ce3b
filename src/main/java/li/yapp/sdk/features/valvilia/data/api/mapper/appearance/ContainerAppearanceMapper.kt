/*
 * Resolves a container's background and border colors. The border falls back to the resolved
 * background, so with only BackgroundColor "#000000" both colors are black, and a null component
 * gives defaultColor for both.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.BackgroundAppearance

/**
 * 背景の設定 (BackgroundColor, BorderColor)
 */
class ContainerAppearanceMapper {
    fun mapToEntity(info: AppearanceInfo?, defaultColor: Int = Color.WHITE): BackgroundAppearance {
        val backgroundColor = info.props.color("BackgroundColor", defaultColor)
        return BackgroundAppearance(
            backgroundColor = backgroundColor,
            borderColor = info.props.color("BorderColor", backgroundColor),
        )
    }
}
