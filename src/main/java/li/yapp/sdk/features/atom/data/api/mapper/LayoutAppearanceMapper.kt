package li.yapp.sdk.features.atom.data.api.mapper

/**
 * ページ、スペース、グループ、ブロック、アイテムの外観の変換をまとめて持つ。
 */
class LayoutAppearanceMapper(
    val spaceMapper: SpaceAppearanceMapper,
    val pageMapper: PageAppearanceMapper,
    val groupMapper: GroupAppearanceMapper,
    val blockMapper: BlockAppearanceMapper,
    val itemMapper: ItemAppearanceMapper,
)
