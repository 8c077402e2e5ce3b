/*
 * Builds the price input appearance from one component: its background defaults to white, and its
 * text styling is read from the same properties.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.PriceTextBoxAppearance

/**
 * 価格入力欄の設定 (背景と文字)
 */
class PriceTextBoxAppearanceMapper(
    private val containerMapper: ContainerAppearanceMapper,
    private val textMapper: TextAppearanceMapper,
) {
    fun mapToEntity(info: AppearanceInfo?): PriceTextBoxAppearance = PriceTextBoxAppearance(
        background = containerMapper.mapToEntity(info),
        text = textMapper.mapToEntity(info),
    )
}
