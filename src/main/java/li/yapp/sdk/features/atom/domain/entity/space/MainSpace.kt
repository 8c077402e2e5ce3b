package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.appearance.space.MainSpaceAppearance
import li.yapp.sdk.features.atom.domain.entity.group.Group

/**
 * ページの本体となるスペース。
 */
data class MainSpace(
    override val id: String,
    val appearance: MainSpaceAppearance,
    override val groups: List<Group>,
    val screenAnalytics: Space.ScreenAnalytics,
) : Space
