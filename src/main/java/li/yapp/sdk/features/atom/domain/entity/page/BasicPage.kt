package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.appearance.page.PageAppearance
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * スペースを縦に並べる標準的なページ。
 */
data class BasicPage(
    override val id: String,
    val appearance: PageAppearance,
    override val spaces: List<Space>,
) : Page
