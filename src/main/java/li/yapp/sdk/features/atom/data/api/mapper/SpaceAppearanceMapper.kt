/*
 * Maps a space appearance to background, margin and padding only; border, corner radius and
 * elevation in the definition are not read.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.space.MainSpaceAppearance

class SpaceAppearanceMapper(private val backgroundMapper: BackgroundAppearanceMapper) {
    fun mapToEntity(json: AtomPropertyJSON.Appearance): MainSpaceAppearance =
        MainSpaceAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
        )
}
