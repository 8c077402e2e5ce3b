/*
 * Converts a background definition into a Background; a null definition is treated as empty color
 * and image URL strings before toColor and toUri.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

class BackgroundAppearanceMapper {
    fun mapToEntity(json: AtomPropertyJSON.Background?): Background =
        Background(json?.color.orEmpty().toColor(), json?.imageUrl.orEmpty().toUri())
}
