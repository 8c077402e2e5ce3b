/*
 * Holds a horizontal-scroll block's configuration. It has the same fields as the grid block and
 * differs only in its appearance type; its items arrive through the builder's flow of results.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import kotlin.reflect.KClass
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item
import kotlinx.coroutines.flow.Flow

/**
 * The builder's parameter argument is nullable, so a caller can build the item flow without
 * supplying any stream of runtime parameters.
 */
data class HorizontalScrollBlock(
  override val id: String,
  override val appearance: HorizontalScrollBlockAppearance,
  override val optionalParameters: List<KClass<out RuntimeParameter>>,
  override val dataFlowBuilder: (Flow<Set<RuntimeParameter>>?) -> Flow<Result<Cacheable<List<Item>>>>,
  val emptyStateEnabled: Boolean,
) : AsyncDataBlock<List<Item>>
