/*
 * Maps an optional border to a Border; a missing or unreadable color gives transparent and a
 * missing width gives RectDp.EMPTY.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

class BorderAppearanceMapper {
    fun mapToEntity(json: AtomPropertyJSON.Border?): Border =
        Border(json?.color.orEmpty().toColor(), json?.width.toRectDp())
}
