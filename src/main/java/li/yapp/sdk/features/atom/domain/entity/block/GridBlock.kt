/*
 * Holds a grid block's configuration as immutable data. This includes a builder that turns an
 * optional stream of runtime parameter sets into a stream of cacheable item-list results.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import kotlin.reflect.KClass
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item
import kotlinx.coroutines.flow.Flow

/**
 * Data-class equality and hashing include the builder lambda, which is compared by reference.
 */
data class GridBlock(
  override val id: String,
  override val appearance: GridBlockAppearance,
  override val optionalParameters: List<KClass<out RuntimeParameter>>,
  override val dataFlowBuilder: (Flow<Set<RuntimeParameter>>?) -> Flow<Result<Cacheable<List<Item>>>>,
  val emptyStateEnabled: Boolean,
) : AsyncDataBlock<List<Item>>
