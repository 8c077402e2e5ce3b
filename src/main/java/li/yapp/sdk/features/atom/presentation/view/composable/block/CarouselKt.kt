/*
 * Shows a carousel block whose content arrives as a flow, cross-fading between a placeholder, an
 * empty spacer and the laid-out carousel. Carousel picks the state, InnerCarousel owns the pager
 * state, auto-scroll, arrow buttons and indicators, and Pager wraps HorizontalPager with side
 * pages peeking and an optional scale effect. Looping uses a very large virtual page count, and
 * pagePositionToItemPosition maps each page back to an item index. Auto-scroll runs in a
 * LaunchedEffect that restarts on every page change. It stays off for good once the user drags the
 * pager or taps an arrow.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

@Composable
fun Carousel(
    modifier: Modifier,
    blueprint: CarouselBlockViewBlueprint,
    createItem: @Composable (
        viewBlueprint: ViewBlueprint,
        modifier: Modifier
    ) -> Unit
) {
    // Content can be null, and the null branch below draws a placeholder until a value arrives.
    val animatedContent by blueprint.content.collectAsState(Dispatchers.Default)

    Crossfade(
        targetState = animatedContent,
        animationSpec = tween(durationMillis = 100),
        label = "Carousel.Cross-fade"
    ) { content ->
        when {
            // The placeholder reserves height from the width hint: a hint of 0.8 gives aspect
            // ratio 1.25, so a 400px-wide spacer is 320px tall. It uses a fresh Modifier rather
            // than the caller's modifier.
            content == null          -> {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f / blueprint.itemWidthFractionHint)
                )
                return@Crossfade
            }

            // An empty item list gives a full-width spacer, so no pager with zero pages is ever
            // built.
            content.items.isEmpty() -> {
                Spacer(modifier = modifier.fillMaxWidth().wrapContentHeight())
                return@Crossfade
            }

            else                     -> {
                //no-op
            }
        }

        // The container gets no padding because the content padding is applied inside
        // InnerCarousel: left and right on the Column, top and bottom on each item and on the
        // arrows.
        AtomContainer(
            modifier = modifier.fillMaxWidth(),
            background = blueprint.background,
            verticalAlignment = VerticalAlignment.Top,
            border = blueprint.border,
            margin = blueprint.margin,
            padding = RectDp.EMPTY,
            cornerRadius = blueprint.cornerRadius,
            elevation = blueprint.elevation
        ) {
            InnerCarousel(blueprint, content, createItem)
        }
    }
}

@Composable
private fun InnerCarousel(
    blueprint: CarouselBlockViewBlueprint,
    content: CarouselBlockViewBlueprint.Content,
    createItem: @Composable (viewBlueprint: ViewBlueprint, modifier: Modifier) -> Unit
) {
    val paddingTop = content.padding.top
    val paddingBottom = content.padding.bottom
    // ループ時は左右どちらにもスクロールできるよう、十分大きなページ数の中間から開始する
    val (initialPage, pageCount) = remember(content) {
        if (blueprint.loopEnabled && content.items.size > 1) {
            listOf(16383, 32767)
        } else {
            listOf(0, content.items.size)
        }
    }
    // Wrapping in key() discards the old PagerState and builds a new one when the start page or
    // page count changes. A remembered pager state would otherwise keep its first initial page.
    val pagerState = key(initialPage, pageCount) {
        rememberPagerState(initialPage = initialPage) { pageCount }
    }
    // This stays null until the pager is first measured. Callers use ?., so arrow taps or
    // auto-scroll before then do nothing.
    var scroller by remember { mutableStateOf<PagerScroller?>(null) }
    // Holds the real item index, not the pager page, and drives both arrow enabling and the
    // highlighted indicator.
    var currentItemPosition by remember { mutableStateOf(0) }
    // Starts from the settings and is only ever set to false below, so once stopped, auto-scroll
    // stays off while this composition lives.
    var autoScrollEnabled by remember { mutableStateOf(blueprint.animationSettings.autoScrollEnabled) }
    // With scaling, the gap shrinks by a tenth of the item width fraction to offset the 0.1 shrink
    // applied in Pager. For example, divider 0.1 and fraction 0.8 give 0.1 - 0.08 = 0.02 of the
    // pager width.
    val pageSpacingRate = remember(content) {
        if (blueprint.animationSettings.scaleEnabled) {
            blueprint.itemDividerWidth - content.itemWidthFraction * 0.1f
        } else {
            blueprint.itemDividerWidth
        }
    }
    // Arrows appear only when there is more than one item to move between.
    val showPaginationControl = remember(content) {
        !blueprint.paginationControl.hidden && content.items.size > 1
    }
    val showIndicator = remember(content) {
        !blueprint.indicator.hidden && content.items.size > 1
    }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = content.padding.left.composeDp, end = content.padding.right.composeDp)
    ) {
        // The pager's measured height in px, which is 0 before the first measure.
        var pagerHeight by remember { mutableIntStateOf(0) }
        // Converted to dp, this caps the arrow buttons' height so their 48dp minimum cannot make
        // the Box taller than the pager. Unspecified means no cap before measuring.
        val pagerMaxHeight = if (pagerHeight > 0) {
            with(LocalDensity.current) { pagerHeight.toDp() }
        } else {
            Dp.Unspecified
        }

        Box {
            Pager(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .onSizeChanged { size ->
                        pagerHeight = size.height
                        // A new scroller is built on each size change from pixel sizes. For
                        // example, width 1000px, fraction 0.8 and rate 0.02 give an item width of
                        // 800 and a spacing of 20. Replacing it also restarts the auto-scroll
                        // effect, which is keyed on it.
                        scroller = PagerScroller(
                            pagerState = pagerState,
                            itemWidthPx = size.width * content.itemWidthFraction,
                            itemSpacingPx = size.width * pageSpacingRate,
                            durationMillis = 300,
                        )
                    },
                pagerState = pagerState,
                itemWidthFraction = content.itemWidthFraction,
                pageSpacingFraction = pageSpacingRate,
                scaleEnabled = blueprint.animationSettings.scaleEnabled,
                itemProvider = { idx ->
                    content.items[pagePositionToItemPosition(idx, initialPage, content.items.size)]
                },
                content = { viewBlueprint, modifier ->
                    createItem(
                        viewBlueprint,
                        modifier.padding(top = paddingTop.composeDp, bottom = paddingBottom.composeDp)
                    )
                }
            )

            // ユーザーが操作した時点で自動スクロールを止める
            if (pagerState.interactionSource.collectIsDraggedAsState().value) {
                // Dragging recomposes through collectIsDraggedAsState, and the flag is then
                // cleared for good.
                autoScrollEnabled = false
            }

            // The arrows are Box children aligned to the start and end edges over the pager and
            // centred vertically.
            if (showPaginationControl) {
                val paginationControl = blueprint.paginationControl
                // The left arrow is disabled only on the first item when looping is off.
                PageControlButton(
                    modifier = Modifier
                        .heightIn(max = pagerMaxHeight)
                        .padding(top = paddingTop.composeDp, bottom = paddingBottom.composeDp),
                    enabled = blueprint.loopEnabled || currentItemPosition > 0,
                    alignment = Alignment.Start,
                    imageUri = paginationControl.leftImageUri,
                    size = paginationControl.size.composeDp,
                    padding = PaddingValues(start = paginationControl.offset.composeDp),
                    imageResId = R.drawable.carousel_block_default_arrow_left
                ) {
                    // Tapping stops auto-scroll before scrolling back one item.
                    autoScrollEnabled = false
                    coroutineScope.launch { scroller?.animateScrollToPrev() }
                }
                // The right arrow is disabled only on the last item when looping is off, for
                // example at position 2 of three items.
                PageControlButton(
                    modifier = Modifier
                        .heightIn(max = pagerMaxHeight)
                        .padding(top = paddingTop.composeDp, bottom = paddingBottom.composeDp),
                    enabled = blueprint.loopEnabled || currentItemPosition < content.items.size - 1,
                    alignment = Alignment.End,
                    imageUri = paginationControl.rightImageUri,
                    size = paginationControl.size.composeDp,
                    padding = PaddingValues(end = paginationControl.offset.composeDp),
                    imageResId = R.drawable.carousel_block_default_arrow_right
                ) {
                    // Tapping stops auto-scroll before scrolling forward one item.
                    autoScrollEnabled = false
                    coroutineScope.launch { scroller?.animateScrollToNext() }
                }
            }

            // An OVERLAP indicator sits inside the Box over the pager's bottom. It is lifted by
            // its offset plus the items' bottom padding, so it clears the padded item area.
            if (showIndicator && blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.OVERLAP) {
                IndicatorView(
                    modifier = Modifier
                        .padding(bottom = (blueprint.indicator.offset + paddingBottom).composeDp)
                        .align(Alignment.BottomCenter),
                    indicator = blueprint.indicator,
                    count = content.items.size,
                    activeIndex = currentItemPosition
                )
            }
        }

        // A BOTTOM indicator sits below the Box. The negative offset pulls it up by the items'
        // bottom padding, and indicator.offset then adds space above it.
        if (showIndicator && blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.BOTTOM) {
            IndicatorView(
                modifier = Modifier
                    .offset(y = -paddingBottom.composeDp)
                    .padding(top = blueprint.indicator.offset.composeDp)
                    .align(Alignment.CenterHorizontally),
                indicator = blueprint.indicator,
                count = content.items.size,
                activeIndex = currentItemPosition
            )
        }
    }

    // Keyed on pagerState and scroller, so replacing either restarts the loop. collectLatest
    // cancels a pending delay when the page changes, so each interval is counted from the most
    // recent page.
    LaunchedEffect(pagerState, scroller) {
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            currentItemPosition = pagePositionToItemPosition(page, initialPage, content.items.size)
            // Each automatic scroll changes currentPage, which emits again and schedules the next
            // scroll. That chain is what keeps auto-scroll going.
            if (autoScrollEnabled) {
                delay(blueprint.animationSettings.autoScrollInterval)
                scroller?.animateScrollToNext()
            }
        }
    }
}

/**
 * ページ位置を初期ページからの差分として要素数で巡回させた要素位置に変換する
 */
internal fun pagePositionToItemPosition(pagePosition: Int, initialPage: Int, itemCount: Int): Int {
    // With initialPage 16383 and three items, page 16382 gives -1, which floorMod turns into 2
    // (the last item), and page 16387 gives 4, which becomes 1. Without looping, initialPage is 0,
    // so the page is returned as the item index.
    val position = pagePosition - initialPage
    // floorMod by zero would throw ArithmeticException, so a zero count returns the raw
    // difference.
    return if (itemCount != 0) Math.floorMod(position, itemCount) else position
}


@Composable
private fun Pager(
    modifier: Modifier,
    pagerState: PagerState,
    itemWidthFraction: Float,
    pageSpacingFraction: Float,
    scaleEnabled: Boolean,
    itemProvider: (idx: Int) -> ViewBlueprint,
    content: @Composable (
        viewBlueprint: ViewBlueprint,
        modifier: Modifier
    ) -> Unit
) {
    // Both values are filled by onGloballyPositioned. Until then the width is 0, so the padding
    // and spacing are 0 and the pager is hidden.
    var bounds by remember { mutableStateOf(Rect.Zero) }
    var pagerWidth by remember { mutableIntStateOf(0) }
    // The side padding centres a page that takes itemWidthFraction of the width, so neighbours
    // peek in. A 1000px pager at 0.8 gets 100px on each side and 800px pages.
    val contentPadding = with(LocalDensity.current) {
        ((1 - itemWidthFraction) * pagerWidth / 2).toDp()
    }
    // The gap between pages is the fraction times the width, for example 0.02 × 1000 = 20px.
    val spacing = with(LocalDensity.current) {
        (pagerWidth * pageSpacingFraction).toDp()
    }

    val containerState = LocalAtomScrollableContainerState.current

    // A new PagerContainerState is built whenever the pager's window bounds change. It wraps the
    // outer container state and is handed to descendants in its place.
    val atomScrollableContainerState = remember(bounds) {
        derivedStateOf {
            PagerContainerState(
                scrollState = pagerState,
                containerState = containerState,
                containerBounds = bounds
            )
        }
    }

    CompositionLocalProvider(
        LocalAtomScrollableContainerState provides atomScrollableContainerState.value,
    ) {
        // Rebuilds HorizontalPager when InnerCarousel swaps in a new pager state.
        key(pagerState) {
            HorizontalPager(
                state = pagerState,
                // 幅が確定するまでは描画しない
                modifier = modifier
                    .alpha(if (pagerWidth > 0) 1f else 0f)
                    .onGloballyPositioned { coordinates ->
                        bounds = coordinates.boundsInWindow()
                        // The first non-zero width recomposes with real padding and spacing and
                        // makes the pager visible.
                        pagerWidth = coordinates.size.width
                    },
                contentPadding = PaddingValues(horizontal = contentPadding),
                pageSpacing = spacing
            ) { index ->
                content(
                    itemProvider(index),
                    if (scaleEnabled) {
                        // The scale is computed inside graphicsLayer, so scrolling changes only
                        // drawing and does not recompose. With current page 5, offset fraction 0.3
                        // and index 6, the distance is 0.7 and the scale is 0.93. The centred page
                        // stays at 1.0, and pages one or more away drop to 0.9.
                        Modifier.graphicsLayer {
                            val pageOffset =
                                ((pagerState.currentPage - index) + pagerState.currentPageOffsetFraction).absoluteValue
                            val scale = 1f - 0.1f * pageOffset.coerceIn(0f, 1f)
                            scaleX = scale
                            scaleY = scale
                        }
                    } else {
                        // Without scaling, items get an empty Modifier.
                        Modifier
                    }
                )
            }
        }
    }
}

/**
 * Draws count dots in a row, with the dot at activeIndex in activeColor. An index outside 0 until
 * count highlights no dot.
 */
@Composable
private fun CircleIndicator(
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    circleSize: Dp,
    circleGapX: Dp,
    count: Int,
    activeIndex: Int
) {
    Row(
        modifier = modifier
    ) {
        repeat(count) { idx ->
            Box(
                Modifier
                    .background(
                        color = when (idx) {
                            activeIndex -> activeColor
                            else        -> color
                        },
                        shape = CircleShape
                    )
                    .size(circleSize)
            )
            // Skipping the spacer after the last dot makes the width count × size + (count − 1) ×
            // gap, so the preview is 5 × 20 + 4 × 4 = 116dp.
            if (idx >= count - 1) {
                return@repeat
            }
            Spacer(
                modifier = Modifier.width(
                    circleGapX
                )
            )
        }
    }
}

/**
 * Same row layout as CircleIndicator, but with bars of lineWidth by lineHeight instead of dots.
 */
@Composable
private fun LineIndicator(
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    lineHeight: Dp,
    lineWidth: Dp,
    lineRounded: Boolean,
    lineGapX: Dp,
    count: Int,
    activeIndex: Int
) {
    Row(
        modifier = modifier
    ) {
        repeat(count) { idx ->
            Box(
                Modifier
                    .background(
                        color = when (idx) {
                            activeIndex -> activeColor
                            else        -> color
                        },
                        shape = when (lineRounded) {
                            // A corner radius of half the height gives each bar fully round ends.
                            true -> {
                                RoundedCornerShape(lineHeight / 2)
                            }

                            else -> {
                                RectangleShape
                            }
                        },
                    )
                    .size(
                        width = lineWidth,
                        height = lineHeight
                    )
            )
            // No gap is added after the last bar.
            if (idx >= count - 1) {
                return@repeat
            }
            Spacer(
                modifier = Modifier.width(
                    lineGapX
                )
            )
        }
    }
}

/**
 * Converts the appearance values to Color and dp and picks the drawing by shape. Any shape other
 * than CIRCLE or LINE draws nothing.
 */
@Composable
private fun IndicatorView(
    modifier: Modifier,
    indicator: CarouselBlockAppearance.Indicator,
    count: Int,
    activeIndex: Int
) {
    when (indicator.shape) {
        CarouselBlockAppearance.Indicator.Shape.CIRCLE -> CircleIndicator(
            modifier = modifier,
            color = Color(indicator.color),
            activeColor = Color(indicator.activeColor),
            circleSize = indicator.circleSize.composeDp,
            circleGapX = indicator.circleGapX.composeDp,
            count = count,
            activeIndex = activeIndex
        )

        CarouselBlockAppearance.Indicator.Shape.LINE   -> LineIndicator(
            modifier = modifier,
            color = Color(indicator.color),
            activeColor = Color(indicator.activeColor),
            lineHeight = indicator.lineHeight.composeDp,
            lineWidth = indicator.lineWidth.composeDp,
            lineRounded = indicator.lineRounded,
            lineGapX = indicator.lineGapX.composeDp,
            count = count,
            activeIndex = activeIndex
        )

        else                                           -> {
            //no-op
        }
    }
}

/**
 * An arrow button with a touch target of at least 48dp and an unbounded ripple. When disabled it
 * is still drawn, at half opacity, and ignores taps.
 */
@Composable
private fun BoxScope.PageControlButton(
    modifier: Modifier,
    enabled: Boolean,
    alignment: Alignment.Horizontal,
    imageUri: Uri,
    size: Dp,
    padding: PaddingValues,
    @DrawableRes
    imageResId: Int,
    onClick: () -> Unit
) {
    // Padding comes after clickable, so the offset padding falls inside the tap area and enlarges
    // it.
    Box(
        modifier = modifier
            .align(alignment.combineWith(Alignment.CenterVertically))
            .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick
            )
            .padding(padding)
    ) {
        // If the URI fails to load, the bundled drawable is shown instead.
        AsyncImage(
            model = imageUri,
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .align(alignment.combineWith(Alignment.CenterVertically))
                .alpha(
                    when (enabled) {
                        true -> 1.0f
                        else -> 0.5f
                    }
                ),
            error = painterResource(imageResId)
        )
    }
}

/**
 * Previews five dots with the third one active.
 */
@Preview
@Composable
private fun PreviewCircleIndicator() {
    CircleIndicator(
        modifier = Modifier.padding(10.dp),
        color = Color.Green,
        activeColor = Color.Blue,
        circleSize = 20.dp,
        circleGapX = 4.dp,
        count = 5,
        activeIndex = 2
    )
}

/**
 * Previews five rounded bars with the third one active.
 */
@Preview
@Composable
private fun PreviewLineIndicator() {
    LineIndicator(
        modifier = Modifier.padding(10.dp),
        color = Color.Green,
        activeColor = Color.Blue,
        lineHeight = 4.dp,
        lineWidth = 20.dp,
        lineRounded = true,
        lineGapX = 4.dp,
        count = 5,
        activeIndex = 2
    )
}
