/*
 * Sends each layout block to the mapper for its type string and returns that mapper's Block. Every
 * sub-mapper receives the same block and the whole property JSON, which it uses to resolve the
 * block's appearance key. Types with no matching branch are not errors: they become an
 * UnknownBlock that carries only the id.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.EmptyAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock

/**
 * ブロックのレイアウトを type ごとの mapper で [Block] にする。知らない type は [UnknownBlock]。
 */
class BlockMapper(
    private val gridBlockMapper: GridBlockMapper,
    private val horizontalScrollBlockMapper: HorizontalScrollBlockMapper,
    private val carouselBlockMapper: CarouselBlockMapper,
    private val titleBlockMapper: TitleBlockMapper,
    private val titleButtonBlockMapper: TitleButtonBlockMapper,
    private val buttonBlockMapper: ButtonBlockMapper,
    private val pointCardBlockMapper: PointCardBlockMapper,
    private val videoBlockMapper: VideoBlockMapper,
) {
    /**
     * Matching is exact and case-sensitive, so "Grid" or a misspelt type maps to UnknownBlock with
     * EmptyAppearance instead of throwing. Adding a block type needs a new branch here and a new
     * constructor dependency.
     */
    fun mapToEntity(block: AtomLayoutJSON.Layout.Page.Space.Group.Block, property: AtomPropertyJSON): Block =
        when (block.type) {
            "grid" -> gridBlockMapper.mapToEntity(block, property)
            "horizontal_scroll" -> horizontalScrollBlockMapper.mapToEntity(block, property)
            "carousel" -> carouselBlockMapper.mapToEntity(block, property)
            "title" -> titleBlockMapper.mapToEntity(block, property)
            "title_button" -> titleButtonBlockMapper.mapToEntity(block, property)
            "button" -> buttonBlockMapper.mapToEntity(block, property)
            "point_card" -> pointCardBlockMapper.mapToEntity(block, property)
            "video" -> videoBlockMapper.mapToEntity(block, property)
            else -> UnknownBlock(block.id, EmptyAppearance)
        }
}
