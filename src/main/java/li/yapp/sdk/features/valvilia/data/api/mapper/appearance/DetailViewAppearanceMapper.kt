/*
 * Wraps a detail view component's children unchanged; an absent component yields null rather than
 * a default appearance.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance

/**
 * 商品詳細の設定。部品の並びはそのまま詳細画面が読む。
 */
class DetailViewAppearanceMapper {
    fun mapToEntity(info: AppearanceInfo?): DetailViewAppearance? =
        info?.let { DetailViewAppearance(children = it.children) }
}
