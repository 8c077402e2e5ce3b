/*
 * Maps a group appearance definition to VerticalGroupAppearance; background and border go through
 * the injected mappers, and the remaining sizes are wrapped with dp.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.group.VerticalGroupAppearance

class GroupAppearanceMapper(
    private val backgroundMapper: BackgroundAppearanceMapper,
    private val borderMapper: BorderAppearanceMapper,
) {
    /**
     * Absent margin or padding becomes RectDp.EMPTY via toRectDp; other keys in the definition,
     * such as text or image, are not read.
     */
    fun mapToEntity(json: AtomPropertyJSON.Appearance): VerticalGroupAppearance =
        VerticalGroupAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
        )
}
