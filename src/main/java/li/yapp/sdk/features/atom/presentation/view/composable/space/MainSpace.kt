/*
 * Renders a space's groups, blocks and items in one vertically scrolling lazy layout inside an
 * AtomContainer. MainSpaceContents flattens the group blueprints into one ordered list of
 * AtomSpaceItemProvider.Item values, built from flows because grid block contents arrive as flows.
 * From that list it derives the item provider and a parallel blueprint list whose indices match
 * it. MainSpaceLayout then measures group after group from the top: measureGroup stacks a plain
 * group, while measureVerticalGroup insets blocks, lays grid items out in rows and columns, and
 * sizes block and group backgrounds to fit them. MainSpaceState supplies the scroll offset and
 * receives content sizes, and descendants read the window bounds and scroll flag through
 * LocalAtomScrollableContainerState.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState
import app.ui.mainspace.CornerRadiusSet
import app.ui.mainspace.MeasureItem
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope as MeasureScope
import kotlin.math.max

@Composable
internal fun MainSpace(
    modifier: Modifier,
    state: MainSpaceState = rememberMainSpaceState(),
    blueprint: MainSpaceViewBlueprint,
    groupFactory: @Composable (GroupViewBlueprint, Modifier) -> Unit,
    blockFactory: @Composable (BlockViewBlueprint, Modifier) -> Unit,
    itemFactory: @Composable (ItemViewBlueprint, Modifier) -> Unit,
    onContentsHeightMeasurementComplete: (Dp) -> Unit
) {
    // Border, corner radius and elevation are fixed at zero here; only the background, margin and
    // padding come from the blueprint.
    AtomContainer(
        modifier = modifier,
        border = Border(0, RectDp.EMPTY),
        background = blueprint.background,
        margin = blueprint.margin,
        padding = blueprint.padding,
        verticalAlignment = VerticalAlignment.Top,
        cornerRadius = Dp(0f),
        elevation = Dp(0f),
    ) {
        // The caller's height callback is passed on as onSpacingChanged and receives the full
        // contents height in dp once the last entry has been measured.
        MainSpaceContents(
            modifier = Modifier.fillMaxSize(),
            state = state,
            groups = blueprint.groups,
            groupFactory = groupFactory,
            blockFactory = blockFactory,
            itemFactory = itemFactory,
            onSpacingChanged = onContentsHeightMeasurementComplete,
        )
    }
}

/**
 * Turns the groups into a flat item list, derives the provider and blueprint list from it, and
 * tracks the layout's window bounds for the scrollable container state.
 */
@Composable
private fun MainSpaceContents(
    modifier: Modifier,
    state: MainSpaceState = rememberMainSpaceState(),
    groups: List<GroupViewBlueprint>,
    groupFactory: @Composable (GroupViewBlueprint, Modifier) -> Unit,
    blockFactory: @Composable (BlockViewBlueprint, Modifier) -> Unit,
    itemFactory: @Composable (ItemViewBlueprint, Modifier) -> Unit,
    onSpacingChanged: (Dp) -> Unit,
) {
    // Density is a key of itemsFlow because the inner corner radii are converted to pixels while
    // the list is built.
    val density = LocalDensity.current
    // Rebuilt whenever groups or density change.
    val itemsFlow = remember(groups, density) {
        // Each group yields a list of flows, one per part, and their order is the order of the
        // final flat list: the group's own item first, then one flow per block.
        val parts = groups.flatMap {
            when (it) {
                is VerticalGroupViewBlueprint -> {
                    // A radius of zero or less gives null, so children then get no container entry
                    // for this group.
                    val cornerRadius = it.cornerRadius.takeIf { corners -> corners > 0.dp }
                        ?.let { corners ->
                            createInnerCornerRadius(
                                density = density,
                                radius = corners,
                                borderWidth = it.border.width,
                            )
                        }

                    // The group's own item has no containers and is placed before its blocks, so
                    // every block index in the flat list is greater than its group's index.
                    val body = listOf(
                        flowOf(listOf(AtomSpaceItemProvider.Item(blueprint = it))),
                    )
                    // Grid block contents are a flow, so this part of the list changes whenever
                    // new contents are emitted; every other block becomes a single-emission flow.
                    val blocks = it.blocks.map { block ->
                        if (block is GridBlockViewBlueprint) {
                            block.content.map { content ->
                                if (content == null || content.items.isEmpty()) {
                                    emptyList<AtomSpaceItemProvider.Item>()
                                } else {
                                    // Computed from the block's own radius and border, separately
                                    // from the group's radius.
                                    val blockCornerRadius =
                                        block.cornerRadius.takeIf { corners -> corners > 0.dp }
                                            ?.let { corners ->
                                                createInnerCornerRadius(
                                                    density = density,
                                                    radius = corners,
                                                    borderWidth = block.border.width,
                                                )
                                            }

                                    // The grid block entry carries only the group's container.
                                    val header = listOf(
                                        AtomSpaceItemProvider.Item(
                                            blueprint = block,
                                            containers = listOfNotNull(
                                                cornerRadius?.let { radius ->
                                                    AtomSpaceItemProvider.Item.Container(it, radius)
                                                }
                                            )
                                        )
                                    )
                                    // Each grid item carries up to two containers, the group's
                                    // first and the block's second; listOfNotNull drops whichever
                                    // radius is absent.
                                    val containers = content.items.map { item ->
                                        AtomSpaceItemProvider.Item(
                                            blueprint = item.blueprint,
                                            containers = listOfNotNull(
                                                cornerRadius?.let { radius ->
                                                    AtomSpaceItemProvider.Item.Container(it, radius)
                                                },
                                                blockCornerRadius?.let { radius ->
                                                    AtomSpaceItemProvider.Item.Container(block, radius)
                                                }
                                            ),
                                        )
                                    }
                                    // The grid block is followed directly by its items;
                                    // blockItemsOf in the layout depends on this, reading items
                                    // from the block's index up to the next non-item blueprint.
                                    header + containers
                                }
                            }
                        } else {
                            flowOf(
                                listOf(
                                    AtomSpaceItemProvider.Item(
                                        blueprint = block,
                                        containers = listOfNotNull(
                                            cornerRadius?.let { radius ->
                                                AtomSpaceItemProvider.Item.Container(it, radius)
                                            }
                                        )
                                    ),
                                )
                            )
                        }
                    }
                    // The group's own entry comes first, then one flow per block.
                    body + blocks
                }
                else -> {
                    // Any other group kind is a single entry whose blocks are not flattened;
                    // measureGroup measures it as one item.
                    listOf(
                        flowOf(
                            listOf(AtomSpaceItemProvider.Item(blueprint = it))
                        ),
                    )
                }
            }
        }
        // combine emits only after every part has emitted at least once, so until then items stays
        // the empty initial list; each emission concatenates the parts in order.
        combine(parts) { lists -> lists.flatMap { it } }
    }
    // Starts as an empty list, so the first layout passes measure nothing.
    val items by itemsFlow.collectAsState(emptyList())
    val nestedScrollConnection = ScrollableDefaults.overscrollEffect()
    // derivedStateOf with no remember keys recomputes only when a State it reads changes; items is
    // such a read, while density and the factory lambdas are taken from the first composition.
    val itemProvider by remember {
        derivedStateOf {
            AtomSpaceItemProvider(
                items = items,
                density = density,
                groupContent = groupFactory,
                blockContent = blockFactory,
                itemContent = itemFactory,
                onContentSizeChanged = state::onContentSizeChanged,
            )
        }
    }
    // Built from the same items as the provider, so index i here and provider index i refer to the
    // same entry.
    val blueprints = remember(items) { items.map { it.blueprint } }
    // Written by onGloballyPositioned in MainSpaceLayout with the layout's bounds in window
    // coordinates.
    val containerLayoutBounds = remember { mutableStateOf(Rect.Zero) }
    // Keyed on the bounds value, so this composable recomposes and creates a new container state
    // when the bounds change.
    val scrollableContainerState by remember(containerLayoutBounds.value) {
        derivedStateOf {
            MainSpaceScrollableContainerState(
                state = state,
                containerBounds = containerLayoutBounds
            )
        }
    }
    // Descendants reach the window bounds and scroll progress through this composition local.
    CompositionLocalProvider(LocalAtomScrollableContainerState provides scrollableContainerState) {
        MainSpaceLayout(
            modifier = modifier,
            state = state,
            nestedScrollConnection = nestedScrollConnection,
            containerBounds = containerLayoutBounds,
            itemProvider = itemProvider,
            blueprints = blueprints,
            onSpacingChanged = onSpacingChanged,
            density = density,
        )
    }
}

/**
 * Hosts the flat list of groups, blocks and items in a lazy layout that scrolls vertically by the
 * state's top offset. Groups are measured one after another until the viewport (plus the offset)
 * is filled; once the last blueprint has been measured, the full contents height is reported.
 */
@Composable
private fun MainSpaceLayout(
    modifier: Modifier,
    state: MainSpaceState,
    nestedScrollConnection: OverscrollEffect,
    containerBounds: MutableState<Rect>,
    itemProvider: AtomSpaceItemProvider,
    blueprints: List<ViewBlueprint>,
    onSpacingChanged: (Dp) -> Unit,
    density: Density,
) {
    // The modifier applies the state's required modifier, then the overscroll effect, then
    // vertical scrolling driven by the state as a ScrollableState, and finally records the window
    // bounds.
    LazyLayout(
        itemProvider = { itemProvider },
        modifier = modifier
            .then(state.requiredModifier)
            .then(nestedScrollConnection.effectModifier)
            .scrollable(
                state = state,
                orientation = Orientation.Vertical,
                overscrollEffect = nestedScrollConnection,
                flingBehavior = ScrollableDefaults.flingBehavior(),
            )
            .onGloballyPositioned { containerBounds.value = it.boundsInWindow() },
    ) { constraints ->
        val layoutItems = mutableListOf<MeasureResult.LayoutItem>()
        // Cleared at the start of every measure pass, before any item is measured.
        state.resetContentSizeCache()
        // Measurement starts at content y = 0, not at the scroll position, so the offset is added;
        // a viewport of 800 px scrolled by 300 px is filled to y = 1100.
        val visibleHeight = constraints.maxHeight + state.layoutTopOffset
        // Children get this height as their max, and measureVerticalGroup also uses it as the
        // cutoff below which nothing is placed.
        val childConstraints = Constraints(maxWidth = constraints.maxWidth, maxHeight = visibleHeight)
        var top = 0
        // Only group blueprints start a measurement; block and item entries are skipped here and
        // measured inside their group.
        for ((index, blueprint) in blueprints.withIndex()) {
            val group = blueprint as? GroupViewBlueprint ?: continue
            val result = if (group is VerticalGroupViewBlueprint) {
                // groupItemsOf finds each block's flat index by identity; blockItemsOf takes the
                // run of item blueprints after a block, so for [G, gridB, I, I, B2] the grid block
                // at 1 gets items 2 and 3.
                measureVerticalGroup(
                    density = density,
                    y = top,
                    x = 0,
                    constraints = childConstraints,
                    group = MeasureItem(index, group),
                    groupItemsOf = {
                        group.blocks.map { block -> MeasureItem(blueprints.indexOfFirst { it === block }, block) }
                    },
                    blockItemsOf = { block ->
                        val start = block.index + 1
                        val end = (start until blueprints.size).firstOrNull { blueprints[it] !is ItemViewBlueprint } ?: blueprints.size
                        (start until end).map { MeasureItem(it, blueprints[it]) }
                    },
                )
            } else {
                measureGroup(top, 0, childConstraints, MeasureItem(index, group))
            }
            // Each measure function returns the absolute bottom y, not a height, so the next group
            // starts right below.
            top = result.height
            layoutItems += result.items
            // Later groups are never measured once the visible height is reached, so the full
            // contents height is not known on such a pass.
            if (top >= visibleHeight) break
        }
        // 最後の要素まで計測できた場合は、コンテンツ全体の高さを通知する
        if (layoutItems.any { it.index >= blueprints.size - 1 }) {
            // Results list a group's own entry before its children, and groups are appended in
            // order, so the last GROUP entry is the last group; at y 1200 with height 400 the
            // contents are 1600 px tall.
            val lastGroup = layoutItems.last { it.type == MeasureResult.LayoutItem.Type.GROUP }
            val contentsHeight = lastGroup.y + lastGroup.placeable.height
            // The state receives both the contents height and the viewport height in pixels.
            state.onContentsSizeFullMeasured(contentsHeight, constraints.maxHeight)
            // The pixel height is converted to dp with the current density and wrapped in the
            // SDK's Dp.
            onSpacingChanged(Dp(with(density) { contentsHeight.toDp().value }))
        }
        // The layout always takes the full incoming max size, whatever the contents height.
        layout(constraints.maxWidth, constraints.maxHeight) {
            layoutItems.forEach {
                // Entries ending above the offset are not placed; the rest move up by the offset,
                // so with offset 300 an entry at y 250 of height 100 is placed at y −50, partly
                // visible.
                if (it.y + it.placeable.height >= state.layoutTopOffset) {
                    it.placeable.place(it.x, it.y - state.layoutTopOffset)
                }
            }
        }
    }
}

/**
 * One index can give several placeables, so callers stack the returned list top to bottom.
 */
private fun MeasureScope.measureItem(constraints: Constraints, index: Int): List<Placeable> = measure(index, constraints)

/**
 * Builds inner corner radii in pixels: for each corner the radius minus the two adjacent border
 * widths, clamped at zero; the offsets pair left/top, right/top, left/bottom and right/bottom.
 */
private fun createInnerCornerRadius(
    density: Density,
    radius: Dp,
    borderWidth: RectDp
): CornerRadiusSet {
    // Worked number: radius 8 dp, left border 2 dp, top border 3 dp at density 2 gives the first
    // corner x = 12 px and y = 10 px.
    return CornerRadiusSet(
        Offset(
            x = max(with(density) { (radius - borderWidth.left).composeDp.toPx() }, 0f),
            y = max(with(density) { (radius - borderWidth.top).composeDp.toPx() }, 0f),
        ),
        Offset(
            x = max(with(density) { (radius - borderWidth.right).composeDp.toPx() }, 0f),
            y = max(with(density) { (radius - borderWidth.top).composeDp.toPx() }, 0f),
        ),
        Offset(
            x = max(with(density) { (radius - borderWidth.left).composeDp.toPx() }, 0f),
            y = max(with(density) { (radius - borderWidth.bottom).composeDp.toPx() }, 0f),
        ),
        Offset(
            x = max(with(density) { (radius - borderWidth.right).composeDp.toPx() }, 0f),
            y = max(with(density) { (radius - borderWidth.bottom).composeDp.toPx() }, 0f),
        ),
    )
}

/**
 * Measures a group as one item with the given constraints and stacks its placeables downward from
 * y.
 */
private fun MeasureScope.measureGroup(
    y: Int,
    x: Int,
    constraints: Constraints,
    group: MeasureItem<*>,
): MeasureResult {
    var contentY = y
    val layoutItems =
        measureItem(constraints, group.index).map { placeable ->
            MeasureResult.LayoutItem(
                index = group.index,
                type = MeasureResult.LayoutItem.Type.GROUP,
                placeable = placeable,
                y = contentY,
                x = x,
            ).also { contentY += placeable.height }
        }
    // Height is the absolute y just below the last placeable, which is y itself when nothing was
    // returned.
    return MeasureResult(
        items = layoutItems,
        height = contentY,
    )
}

/**
 * Measures a vertical group: children are stacked inside the combined margin, padding and border
 * insets, grid blocks lay out their items first, and the group itself is measured last at the
 * height its children used, so its background spans them.
 */
private fun MeasureScope.measureVerticalGroup(
    density: Density,
    y: Int,
    x: Int,
    constraints: Constraints,
    group: MeasureItem<*>,
    groupItemsOf: (MeasureItem<*>) -> List<MeasureItem<*>>,
    blockItemsOf: (MeasureItem<*>) -> List<MeasureItem<*>>
): MeasureResult {
    // Children come in the order of the group's blocks, each with its index in the flat list.
    val groupItems = groupItemsOf(group)
    val blueprint = group.blueprint as VerticalGroupViewBlueprint
    // Margin, padding and border width are summed per side into one inset.
    val borderWidth = blueprint.margin + blueprint.padding + blueprint.border.width
    // Dp insets are turned into pixels and truncated by toInt, so fractions of a pixel are dropped
    // here and at every similar step.
    var nextContentY = y + with(density) { borderWidth.top.composeDp.toPx() }.toInt()
    val layoutItems = mutableListOf<MeasureResult.LayoutItem>()
    for (item in groupItems) {
        // Each branch produces a MeasureResult whose height is the y at which the next child
        // starts.
        val itemConstraints = if (item.blueprint is GridBlockViewBlueprint) {
            val nextContentX = x + with(density) { borderWidth.left.composeDp.toPx() }.toInt()
            // The width loses the group's left and right insets, while the max height stays the
            // visible cutoff.
            val nextConstraints = Constraints(
                maxWidth = constraints.maxWidth -
                    with(density) { (borderWidth.left + borderWidth.right).composeDp.toPx() }.toInt(),
                maxHeight = constraints.maxHeight,
            )
            val block = MeasureItem(
                item.index,
                item.blueprint,
            )
            val blockItems = blockItemsOf(block)
            // A grid block with no item entries adds nothing and leaves the next child's y
            // unchanged.
            if (blockItems.isEmpty()) {
                MeasureResult(
                    items = emptyList(),
                    height = nextContentY,
                )
            } else {
                // When the first item is an EmptyItemViewBlueprint the block padding is dropped,
                // and a single column is used below.
                val blockItemsMarginRect = if (blockItems.firstOrNull()?.blueprint is EmptyItemViewBlueprint) {
                    RectDp.EMPTY
                } else {
                    (block.blueprint as GridBlockViewBlueprint).padding
                }
                val gridBlock = block.blueprint as GridBlockViewBlueprint
                // The block inset is margin, padding (or none) and border width, summed per side.
                val blockPadding = gridBlock.margin + blockItemsMarginRect + gridBlock.border.width
                var contentY = nextContentY + with(density) {
                    blockPadding.top.composeDp.toPx()
                }.toInt()
                val contentX = nextContentX + with(density) {
                    blockPadding.left.composeDp.toPx()
                }.toInt()
                // The item area is the block width minus the block's left and right insets.
                val blockItemsConstraints = nextConstraints.copy(
                    maxWidth = nextConstraints.maxWidth -
                        with(density) { (blockPadding.left + blockPadding.right).composeDp.toPx() }.toInt(),
                    maxHeight = nextConstraints.maxHeight,
                )
                val columnCount = if (blockItems.firstOrNull()?.blueprint is EmptyItemViewBlueprint) {
                    1
                } else {
                    gridBlock.columnCount
                }
                // Divider size in pixels: its width is the gap between columns, its height the gap
                // between rows.
                val (stripWidth, stripHeight) = gridBlock.dividerSize
                    .let {
                        listOf(
                            with(density) { it.width.composeDp.toPx() }.toInt(),
                            with(density) { it.height.composeDp.toPx() }.toInt(),
                        )
                    }
                // Integer division drops any remainder: width 1000 px, 20 px dividers and 3
                // columns give (1000 − 40) / 3 = 320 px per cell.
                val blockItemsWidth =
                    (blockItemsConstraints.maxWidth - (stripWidth * (columnCount - 1))) / columnCount
                // Rounds up, so 7 items in 3 columns make 2 + 1 = 3 rows.
                val rowCount =
                    (blockItems.size / columnCount) + if (blockItems.size % columnCount > 0) 1 else 0
                val blockItemsLayoutItems = mutableListOf<MeasureResult.LayoutItem>()
                for (row in 0 until rowCount) {
                    var maxContentHeight = 0
                    for (column in 0 until columnCount) {
                        // Cells are filled row by row, so index 4 in 3 columns is row 1, column 1.
                        val blockItemIndex = row * columnCount + column
                        if (blockItemIndex >= blockItems.size) break
                        val blockItem = blockItems[blockItemIndex]
                        var gridContentY = contentY
                        // Cells get an unbounded max height, so each takes its own height and the
                        // row takes the tallest.
                        measureItem(
                            constraints = Constraints(maxWidth = blockItemsWidth, maxHeight = Int.MAX_VALUE),
                            index = blockItem.index
                        ).forEach { placeable ->
                            // Rows starting below the visible height are measured but not placed
                            if (contentY < blockItemsConstraints.maxHeight) {
                                // Column offsets include the divider: column 2 starts at contentX
                                // + 2 × (320 + 20) with the numbers above.
                                blockItemsLayoutItems += MeasureResult.LayoutItem(
                                    index = blockItem.index,
                                    type = MeasureResult.LayoutItem.Type.ITEM,
                                    placeable = placeable,
                                    y = gridContentY,
                                    x = contentX + (blockItemsWidth + stripWidth) * (column),
                                )
                            }
                            gridContentY += placeable.height
                        }
                        // A cell's height is the sum of its placeables, and the row keeps the
                        // tallest cell.
                        maxContentHeight = maxOf(maxContentHeight, gridContentY - contentY)
                    }
                    // A row divider follows every row, including the last; the next step removes
                    // that last one.
                    contentY += maxContentHeight + stripHeight
                }
                contentY -= stripHeight
                // The block's bottom inset closes the item area.
                contentY += with(density) { blockPadding.bottom.composeDp.toPx() }.toInt()
                var blockContentY = nextContentY
                // The block is measured after its items, with a max height equal to the span they
                // took, so its height follows its contents.
                val blockLayoutItems =
                    measureItem(
                        constraints = Constraints(
                            maxWidth = nextConstraints.maxWidth,
                            maxHeight = contentY.minus(nextContentY),
                        ),
                        index = item.index,
                    ).map { placeable ->
                        MeasureResult.LayoutItem(
                            index = item.index,
                            type = MeasureResult.LayoutItem.Type.BLOCK,
                            placeable = placeable,
                            y = blockContentY,
                            x = nextContentX,
                        ).also { blockContentY += placeable.height }
                    }
                // Block entries are listed before their items, so the block is placed first and
                // its items are drawn over it.
                MeasureResult(
                    items = blockLayoutItems + blockItemsLayoutItems,
                    height = blockContentY,
                )
            }
        } else {
            // A non-grid block gets the group's insets and the visible height as its max height
            // and is stacked like a plain group.
            val nextContentX = x + with(density) { borderWidth.left.composeDp.toPx() }.toInt()
            measureItem(
                constraints = Constraints(
                    maxWidth = constraints.maxWidth -
                        with(density) { (borderWidth.left + borderWidth.right).composeDp.toPx() }.toInt(),
                    maxHeight = constraints.maxHeight,
                ),
                index = item.index
            ).let { blocks ->
                var blockContentY = nextContentY
                val blockLayoutItems = blocks.map { block ->
                    MeasureResult.LayoutItem(
                        index = item.index,
                        type = MeasureResult.LayoutItem.Type.BLOCK,
                        placeable = block,
                        y = blockContentY,
                        x = nextContentX,
                    ).also { blockContentY += block.height }
                }
                MeasureResult(
                    items = blockLayoutItems,
                    height = blockContentY,
                )
            }
        }
        // A child is kept only if it starts above the cutoff; a child starting below it is
        // measured but never placed.
        if (nextContentY < constraints.maxHeight) {
            layoutItems += itemConstraints.items
        }
        // The next child starts right below this one, with no gap between blocks.
        nextContentY = itemConstraints.height
        // Without rounded corners the rest of the group below the visible height can be skipped
        if (nextContentY >= constraints.maxHeight && blueprint.cornerRadius == 0.dp) {
            break
        }
    }
    // The group's bottom inset follows the last child measured.
    nextContentY += with(density) { borderWidth.bottom.composeDp.toPx() }.toInt()
    var contentY = y
    // The group is measured last, with a max height equal to the span from its top to its bottom
    // inset, and listed first, so it is placed first and its children are drawn over it.
    val groupLayoutItems =
        measureItem(
            constraints = Constraints(
                maxWidth = constraints.maxWidth,
                maxHeight = nextContentY.minus(y),
            ),
            index = group.index,
        ).map { content ->
            MeasureResult.LayoutItem(
                index = group.index,
                type = MeasureResult.LayoutItem.Type.GROUP,
                placeable = content,
                y = contentY,
                x = x,
            ).also { contentY += content.height }
        }
    // The returned height is the group's own bottom, which can differ from nextContentY when the
    // group's placeables are shorter than that span.
    return MeasureResult(
        items = groupLayoutItems + layoutItems,
        height = contentY,
    )
}
