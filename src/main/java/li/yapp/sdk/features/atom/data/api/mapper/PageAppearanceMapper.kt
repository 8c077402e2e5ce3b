/*
 * Maps a page appearance to its background color and image only; with no background they fall back
 * to transparent and Uri.EMPTY.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.page.PageAppearance

class PageAppearanceMapper {
    fun mapToEntity(json: AtomPropertyJSON.Appearance): PageAppearance =
        PageAppearance(Background(json.background?.color.orEmpty().toColor(), json.background?.imageUrl.orEmpty().toUri()))
}
