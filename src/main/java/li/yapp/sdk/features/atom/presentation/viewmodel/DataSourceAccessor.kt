package li.yapp.sdk.features.atom.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.block.AsyncDataBlock

/**
 * Provides methods to retrieve instances of the item belonging to that collection
 * from the [AsyncDataBlock].
 */
interface DataSourceAccessor {
    /**
     * Each emission is either a failure or a cacheable value of the block's items; T follows the
     * block's item type.
     */
    fun <T> buildDataFlow(block: AsyncDataBlock<out T>): Flow<Result<Cacheable<T>>>
}
