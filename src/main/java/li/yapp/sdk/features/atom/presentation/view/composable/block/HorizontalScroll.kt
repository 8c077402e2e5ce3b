/*
 * Renders a horizontal-scroll block whose content arrives as an observable stream, cross-fading
 * between three states: not yet loaded, loaded but empty, and loaded with items. Loaded items go
 * into a LazyRow inside the block's container styling, and the caller-supplied createItem builds
 * each item. The row provides its own scrollable-container state through a composition local. That
 * state clips its window bounds to the enclosing container's and merges both scroll flags, so
 * nested content can tell what is visible and whether anything is scrolling. The row fades in once
 * an item has been positioned.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState
import kotlinx.coroutines.Dispatchers

@Composable
internal fun HorizontalScroll(
    modifier : Modifier,
    blueprint: HorizontalScrollBlockViewBlueprint,
    createItem: @Composable (
        itemBlueprint: ViewBlueprint,
        itemModifier : Modifier,
    ) -> Unit,
) {
    // The stream is collected on Dispatchers.Default, and each new value cross-fades from the old
    // branch to the new one over 100ms.
    Crossfade(
        targetState = blueprint.content.collectAsState(context = Dispatchers.Default).value,
        animationSpec = tween(durationMillis = 100),
        label = "HorizontalScroll.Cross-fade",
    ) { content ->
        if (content == null) {
            // Before content arrives, this reserves space shaped like one item: a hint of 0.8
            // gives a ratio of 1.25, so height is width / 1.25 = 0.8 × width.
            Spacer(
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 1 / blueprint.itemWidthFractionHint)
            )
        } else if (content.items.isEmpty()) {
            Spacer(modifier = modifier.fillMaxWidth().fillMaxHeight())
        } else {
            // Container padding stays empty because the content's padding is applied inside the
            // row: top and bottom on the LazyRow, left and right as spacers that scroll with the
            // items.
            AtomContainer(
                modifier = modifier.fillMaxWidth(),
                background = blueprint.background,
                verticalAlignment = VerticalAlignment.Top,
                border = blueprint.border,
                margin = blueprint.margin,
                padding = RectDp.EMPTY,
                cornerRadius = blueprint.cornerRadius,
                elevation = blueprint.elevation,
            ) {
                InnerHorizontalScroll(
                    blueprint = blueprint,
                    content = content,
                    createItem = createItem,
                )
            }
        }
    }
}

@Composable
private fun InnerHorizontalScroll(
    blueprint: HorizontalScrollBlockViewBlueprint,
    content: HorizontalScrollBlockViewBlueprint.Content,
    createItem: @Composable (
        itemBlueprint: ViewBlueprint,
        itemModifier : Modifier,
    ) -> Unit,
) {
    // Stays false until an item reports its position, which keeps the row at alpha 0 until it
    // fades in.
    var isVisible by remember { mutableStateOf(false) }
    val alpha by animateFloatAsState(targetValue = if (isVisible) 1f else 0f)
    val lazyListState = rememberLazyListState()
    var containerBounds by remember { mutableStateOf(Rect.Zero) }
    val parentState = LocalAtomScrollableContainerState.current
    // Rebuilt whenever containerBounds changes. The intersection is computed once per rebuild,
    // while isScrollInProgress reads both states each time it is accessed.
    val atomScrollableContainerState by remember(containerBounds) {
        derivedStateOf {
            object : AtomScrollableContainerState {
                // Own bounds clipped by the bounds of the enclosing container
                private val bounds = containerBounds.intersect(parentState.containerBoundsInWindow)

                override val containerBoundsInWindow: Rect get() = bounds

                override val isScrollInProgress: Boolean
                    get() = parentState.isScrollInProgress or lazyListState.isScrollInProgress
            }
        }
    }
    CompositionLocalProvider(LocalAtomScrollableContainerState provides atomScrollableContainerState) {
        LazyRow(
            modifier = Modifier
                .alpha(alpha)
                .padding(top = content.padding.top.composeDp, bottom = content.padding.bottom.composeDp)
                .onGloballyPositioned { containerBounds = it.boundsInWindow() },
            state = lazyListState,
        ) {
            // Spacers are emitted inside each lazy item: left padding before index 0, dividerWidth
            // before every other item, and right padding after the last, so a single item gets
            // both paddings.
            itemsIndexed(items = content.items) { index, item ->
                if (index == 0) {
                    Spacer(Modifier.width(content.padding.left.composeDp))
                } else {
                    Spacer(Modifier.width(blueprint.dividerWidth.composeDp))
                }
                val itemModifier = Modifier.fillParentMaxWidth(content.itemWidthFraction).fillMaxHeight()
                // The lambda is remembered per item so the same instance is passed on
                // recomposition, and callbacks after the first set a value that is already true.
                val onPositioned: (LayoutCoordinates) -> Unit = remember { { isVisible = true } }
                createItem(
                    item.blueprint,
                    itemModifier.onGloballyPositioned(onPositioned)
                )
                if (index == content.items.size - 1) {
                    Spacer(Modifier.width(content.padding.right.composeDp))
                }
            }
        }
    }
}
