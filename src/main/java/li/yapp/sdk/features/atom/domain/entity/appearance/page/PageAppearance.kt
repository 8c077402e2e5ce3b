package li.yapp.sdk.features.atom.domain.entity.appearance.page

import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

/**
 * ページ全体の背景。
 */
data class PageAppearance(
    val background: Background,
) : Appearance
