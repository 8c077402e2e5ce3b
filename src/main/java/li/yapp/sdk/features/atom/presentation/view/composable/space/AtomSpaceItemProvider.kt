/*
 * Supplies the entries of a custom lazy layout from a flattened list of groups, blocks and items.
 * For each entry, Item picks a content lambda by blueprint type and records the entry's window
 * bounds in layoutBounds. It also reports height changes after the first measurement through
 * onContentSizeChanged. Entries nested in rounded containers are clipped to the inner rounded
 * rectangle of every container whose bounds are already in layoutBounds. The shared map therefore
 * links entries: a container's own Item call has to record its bounds before its children can be
 * clipped to it. The opt-in at the top covers the experimental LazyLayoutItemProvider API.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import app.ui.mainspace.CornerRadiusSet
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

/**
 * 現在のアイテム一覧 (グループ、ブロック、アイテムを平らに並べたもの) を遅延レイアウトに渡す。
 * 各要素は種類ごとの Composable で描き、描いた範囲を記録し、高さの変化を通知する。
 * 角丸のコンテナ (グループやブロック) の中の要素は、コンテナの内側の角丸で切り抜いて描く。
 */
internal class AtomSpaceItemProvider(
    private val items: List<Item>,
    private val density: Density,
    private val groupContent: @Composable (GroupViewBlueprint, Modifier) -> Unit,
    private val blockContent: @Composable (BlockViewBlueprint, Modifier) -> Unit,
    private val itemContent: @Composable (ItemViewBlueprint, Modifier) -> Unit,
    private val onContentSizeChanged: (ViewBlueprint, Int, Int) -> Unit,
) : LazyLayoutItemProvider {

    /** 要素ごとのウィンドウ上の範囲 */
    val layoutBounds = mutableStateMapOf<ViewBlueprint, Rect>()

    override val itemCount: Int
        get() = items.size

    @Composable
    override fun Item(index: Int, key: Any) {
        // The index must fall within items, or the list lookup throws.
        val item = items[index]
        val blueprint = item.blueprint
        // lastHeight stays null until the first size arrives and resets when the blueprint
        // changes. For example, a first size of 120 only stores 120. A later height of 150 then
        // calls onContentSizeChanged(blueprint, 120, 150).
        var lastHeight by remember(blueprint) { mutableStateOf<Int?>(null) }
        // layoutBounds is keyed by the blueprint's equals, so two equal blueprints share one entry
        // and the later positioning overwrites the earlier one.
        val modifier = Modifier
            .onGloballyPositioned { layoutBounds[blueprint] = it.boundsInWindow() }
            .onSizeChanged { size ->
                // The first size is the measured one; only later changes are reported.
                lastHeight?.let { old -> if (old != size.height) onContentSizeChanged(blueprint, old, size.height) }
                // The stored height is updated on every size change, including the first, so each
                // report compares against the height just before it.
                lastHeight = size.height
            }
            .clipToContainers(item.containers)
        // when takes the first matching branch, so the VerticalGroupViewBlueprint and
        // GridBlockViewBlueprint cases are checked before the general GroupViewBlueprint and
        // BlockViewBlueprint ones. In those two container cases, the tracking and clipping
        // modifier goes on the container and the inner content gets a bare Modifier. A blueprint
        // that matches no branch emits nothing.
        when (blueprint) {
            // A vertical group draws its container (background, border, corners) over the height
            // that MainSpaceLayout measures for its blocks; its blocks are laid out on top of it.
            is VerticalGroupViewBlueprint -> AtomContainer(
                modifier = modifier.fillMaxSize(),
                background = blueprint.background,
                verticalAlignment = VerticalAlignment.Top,
                border = blueprint.border,
                margin = blueprint.margin,
                padding = blueprint.padding,
                cornerRadius = blueprint.cornerRadius,
                elevation = blueprint.elevation,
            ) { groupContent(blueprint, Modifier) }
            is GroupViewBlueprint -> groupContent(blueprint, modifier)
            // A grid block likewise draws its container over the height measured for its items.
            is GridBlockViewBlueprint -> AtomContainer(
                modifier = modifier.fillMaxSize(),
                background = blueprint.background,
                verticalAlignment = VerticalAlignment.Top,
                border = blueprint.border,
                margin = blueprint.margin,
                padding = blueprint.padding,
                cornerRadius = blueprint.cornerRadius,
                elevation = blueprint.elevation,
            ) { blockContent(blueprint, Modifier) }
            // Blocks take their own height, as rows of a vertical list do (grid items are measured so
            // already): their fillMaxHeight/fillMaxSize (cards, the QR card's row, an empty horizontal
            // scroll) would else fill the space's measured height (viewport plus scroll offset) and
            // push the later groups out of reach.
            is BlockViewBlueprint -> blockContent(blueprint, Modifier.wrapContentHeight(Alignment.Top, unbounded = true).then(modifier))
            is ItemViewBlueprint -> itemContent(blueprint, modifier)
        }
    }

    /**
     * 各コンテナの内側 (角丸) の外を切り抜いて描く。範囲がまだ記録されていないコンテナは切り抜かない。
     */
    private fun Modifier.clipToContainers(containers: List<Item.Container>): Modifier =
        if (containers.isEmpty()) {
            // With no containers, the receiver is returned unchanged, which skips the composed
            // state and the path work.
            this
        } else {
            // composed gives each element its own remembered bounds state.
            composed {
                // Until the first positioning callback, bounds is Rect.Zero, so the base clip
                // rectangle has no area.
                var bounds by remember { mutableStateOf(Rect.Zero) }
                onGloballyPositioned { bounds = it.boundsInWindow() }
                    .drawWithContent {
                        // Drawing uses local coordinates, so each container's window rectangle is
                        // shifted by this entry's window origin. For example, an entry at window y
                        // 300 inside a container spanning window y 200 to 800 gets a clip from
                        // local y -100 to 500.
                        var clip = Path().apply { addRect(Rect(0f, 0f, bounds.width, bounds.height)) }
                        containers.forEach { container ->
                            val containerBounds = layoutBounds[container.blueprint] ?: return@forEach
                            val radius = container.innerCornerRadius
                            val inner = Path().apply {
                                addRoundRect(
                                    RoundRect(
                                        rect = containerBounds.translate(-bounds.left, -bounds.top),
                                        topLeft = CornerRadius(radius.topLeft.x, radius.topLeft.y),
                                        topRight = CornerRadius(radius.topRight.x, radius.topRight.y),
                                        bottomRight = CornerRadius(radius.bottomRight.x, radius.bottomRight.y),
                                        bottomLeft = CornerRadius(radius.bottomLeft.x, radius.bottomLeft.y),
                                    )
                                )
                            }
                            // Each pass intersects the running clip with one container. The final
                            // path is the area inside this entry and inside every container with
                            // recorded bounds, and that result does not depend on the order of the
                            // containers.
                            clip = Path().apply { op(clip, inner, PathOperation.Intersect) }
                        }
                        // Only the content inside the final path is drawn.
                        clipPath(clip) { this@drawWithContent.drawContent() }
                    }
            }
        }

    /**
     * @property containers この要素を囲む角丸のコンテナ (外側から順に)。
     */
    data class Item(
        val blueprint: ViewBlueprint,
        val containers: List<Container> = emptyList(),
    ) {
        /**
         * innerCornerRadius is passed straight into CornerRadius in the draw scope, so its x and y
         * values are read as pixels, in the same space as layoutBounds.
         */
        data class Container(
            val blueprint: ViewBlueprint,
            val innerCornerRadius: CornerRadiusSet,
        )
    }
}
