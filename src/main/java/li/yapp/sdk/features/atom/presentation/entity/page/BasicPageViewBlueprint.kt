package li.yapp.sdk.features.atom.presentation.entity.page

import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint

/**
 * スペースリストを持つ標準的なページのViewBlueprint。
 *
 * @property spaces このページを構成するスペースのリスト
 */
data class BasicPageViewBlueprint(
    val spaces: List<SpaceViewBlueprint>
) : PageViewBlueprint
