/*
 * Loads the items for each parameter set and forwards the outcome to the shared downstream
 * collector as one Result. The items are fetched from the data source, cut to maxItemCount and
 * mapped with their index. Because emit waits for loadItems, loads run one after another in the
 * order the parameter sets arrive.
 */
package atom.items

import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter

internal class ItemRequestCollector<T>(
    private val itemMapper: ItemMapper,
    private val dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val collector: FlowCollector<Result<Cacheable<List<T>>>>,
    private val maxItemCount: Int,
    private val mapper: (Map<String, String>, Int) -> T,
) : FlowCollector<Set<RuntimeParameter>> {
    override suspend fun emit(value: Set<RuntimeParameter>) {
        loadItems(value)
    }

    /**
     * Any exception other than cancellation raised while loading is turned into a failure result
     * instead of ending the flow, so later parameter sets still load.
     */
    suspend fun loadItems(value: Set<RuntimeParameter>) = collector.emit(
        try {
            // The request's Cacheable is mapped, so its wrapper is kept and only its content
            // becomes the list of T.
            Result.success(
                itemMapper.remoteDataSource.request(dataSource, value).map {
                    // Indexes count after truncation: with maxItemCount 2 and five items, only
                    // indexes 0 and 1 reach mapper. A maxItemCount of 0 gives an empty list,
                    // unlike the builder's six-placeholder fallback.
                    it.items.take(maxItemCount).mapIndexed { index, item ->
                        mapper(item.item, index)
                    }
                }
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine still stops rather than emitting a
            // failure.
            if (e is CancellationException) throw e
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-130",
                    "data" to dataSource.url
                )
            )
            Result.failure(e)
        }
    )
}
