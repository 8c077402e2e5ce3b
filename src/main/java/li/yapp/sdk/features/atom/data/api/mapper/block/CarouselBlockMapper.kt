/*
 * Builds a CarouselBlock whose items are not fetched here. Instead it stores a builder lambda that
 * the screen later calls with a flow of runtime parameter sets. The lambda captures the block's
 * data source and the property JSON and hands both to ItemMapper.buildItemFlow, which queries the
 * data source for each parameter set it receives.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.appearanceOf
import li.yapp.sdk.features.atom.data.api.mapper.block.extension.optionalParameters
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item

/**
 * CarouselBlock のレイアウトを [CarouselBlock] にする。アイテムは画面が集め始めてからデータソースに問い合わせる。
 */
class CarouselBlockMapper(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /**
     * Optional parameters default to an empty set when the block has no data source.
     */
    fun mapToEntity(block: AtomLayoutJSON.Layout.Page.Space.Group.Block, property: AtomPropertyJSON): CarouselBlock {
        val dataSource = block.dataSource
        return CarouselBlock(
            id = block.id,
            appearance = layoutAppearanceMapper.blockMapper.mapToCarousel(property.appearanceOf(block.appearance)),
            optionalParameters = dataSource?.optionalParameters.orEmpty(),
            dataFlowBuilder = { parameters ->
                if (dataSource == null) {
                    // Without a data source the flow emits one successful, empty item list and
                    // completes.
                    flowOf(Result.success(Cacheable.valueOf(emptyList<Item>())))
                } else {
                    // A null parameter flow is replaced by a single empty set, so one request
                    // still runs, with no runtime values.
                    itemMapper.buildItemFlow(dataSource, property, parameters ?: flowOf(emptySet()))
                }
            },
            emptyStateEnabled = block.emptyStateEnabled,
        )
    }
}
