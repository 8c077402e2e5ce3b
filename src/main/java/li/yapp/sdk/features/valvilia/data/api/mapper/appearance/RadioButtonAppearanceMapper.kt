/*
 * Reads the radio button colors from one component, defaulting to black when selected and gray
 * when not; a null component gives both defaults.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.RadioButtonAppearance

/**
 * ラジオボタンの色 (SelectedColor, UnselectedColor)
 */
class RadioButtonAppearanceMapper {
    fun mapToEntity(info: AppearanceInfo?): RadioButtonAppearance = RadioButtonAppearance(
        selectedButtonColor = info.props.color("SelectedColor", Color.BLACK),
        unselectedButtonColor = info.props.color("UnselectedColor", Color.GRAY),
    )
}
