/*
 * Reads the product image settings. AspectRatio is kept as the raw string, defaulting to "1:1".
 * TrimType is matched against the enum names ignoring case, so "inscribed" selects Inscribed,
 * while a missing or unknown value selects Circumscribed.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ThumbnailImageAppearance

/**
 * 商品画像の設定 (AspectRatio 例 "1:1", BackgroundColor, TrimType = Inscribed / Circumscribed)
 */
class ThumbnailImageAppearanceMapper {
    fun mapToEntity(info: AppearanceInfo?): ThumbnailImageAppearance = ThumbnailImageAppearance(
        aspectRatio = ThumbnailImageAppearance.AspectRatio(info.props.value("AspectRatio") ?: "1:1"),
        backgroundColor = info.props.color("BackgroundColor", Color.WHITE),
        trimType = ThumbnailImageAppearance.TrimType.values()
            .firstOrNull { it.name.equals(info.props.value("TrimType"), ignoreCase = true) }
            ?: ThumbnailImageAppearance.TrimType.Circumscribed,
    )
}
