/*
 * A block whose content of type T arrives asynchronously instead of being fixed when the block is
 * built.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter

interface AsyncDataBlock<T> : Block {

    val optionalParameters: List<KClass<out RuntimeParameter>>

    /**
     * Turns a stream of runtime parameter sets into a stream of results, each either a failure or
     * Cacheable data.
     */
    val dataFlowBuilder: (Flow<Set<RuntimeParameter>>) -> Flow<Result<Cacheable<T>>>
}
