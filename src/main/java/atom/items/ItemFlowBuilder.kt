/*
 * Emits a stream of item-list results for one data source: if a filler is given, a list of
 * placeholders goes out first, then every parameter set from itemRequestFlow is loaded by an
 * ItemRequestCollector. Both write to the same downstream collector, so the placeholders always
 * come before any loaded result.
 */
package atom.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter

public class ItemFlowBuilder<T>(
    private val filler: T?,
    private val maxItemCount: Int,
    private val itemRequestFlow: Flow<Set<RuntimeParameter>>,
    private val itemMapper: ItemMapper,
    private val dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val mapper: (Map<String, String>, Int) -> T,
) {
    public suspend fun collectItems(collector: FlowCollector<Result<Cacheable<List<T>>>>) {
        val filler = filler
        if (filler != null) {
            // placeholder items emitted before the first request completes
            val initialItemCount = maxItemCount.takeIf { it > 0 } ?: 6
            val initialItems = (0 until initialItemCount).map { filler }
            collector.emit(Result.success(Cacheable.valueOf(initialItems)))
        }
        // This suspends until itemRequestFlow completes, and each parameter set it sends starts
        // one load in turn.
        itemRequestFlow.collect(
            ItemRequestCollector(
                itemMapper, dataSource, collector, maxItemCount, mapper
            )
        )
    }
}
