/*
 * Maps an optional disclosure indicator definition to its appearance, with NONE when nothing is
 * defined and fixed fallbacks for an unknown position and a missing color.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

class DisclosureIndicatorAppearanceMapper {
    /**
     * 指定が無ければ表示しない ([DisclosureIndicatorAppearance.NONE])。
     */
    fun mapToEntity(json: AtomPropertyJSON.DisclosureIndicator?): DisclosureIndicatorAppearance {
        if (json == null) return DisclosureIndicatorAppearance.NONE
        // Position values other than "contents" and "text_contents" give Position.NONE; an empty
        // iconUrl becomes Uri.EMPTY through toUri.
        return DisclosureIndicatorAppearance(
            position = when (json.position) {
                "contents" -> DisclosureIndicatorAppearance.Position.CONTENTS
                "text_contents" -> DisclosureIndicatorAppearance.Position.TEXT_CONTENTS
                else -> DisclosureIndicatorAppearance.Position.NONE
            },
            iconImageUri = json.iconUrl.toUri(),
            iconColor = if (json.iconColor.isEmpty()) {
                // An empty iconColor keeps the icon's own colors instead of tinting it.
                DisclosureIndicatorAppearance.IconColor.Original
            } else {
                // A non-empty value that cannot be parsed still takes this branch and tints with
                // toColor's default, Color.TRANSPARENT.
                DisclosureIndicatorAppearance.IconColor.Tint(json.iconColor.toColor())
            },
            iconSize = json.iconSize.dp,
            contentMargin = json.contentMargin.dp,
        )
    }
}
