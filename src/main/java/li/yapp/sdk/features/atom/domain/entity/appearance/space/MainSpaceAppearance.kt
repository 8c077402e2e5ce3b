/*
 * Appearance for a main space area: only a background plus outer margin and inner padding, with no
 * text or border.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.space

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

data class MainSpaceAppearance(
    val background: Background,
    val margin: RectDp,
    val padding: RectDp,
) : Appearance
