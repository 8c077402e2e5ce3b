/*
 * Shows an e-book reader full screen, picking one of two content views. When the slider is hidden
 * and pages scroll horizontally, it uses a swipeable pager. Otherwise it uses a lazy row or column
 * inside a zoomable box. A bottom page-switcher panel and a close button are drawn over the
 * content. The selected page comes in as BookReaderPageState and goes out through
 * onUpdateSelectedPosition. Positions reported by the content carry the MAIN_CONTENT caller so the
 * list does not scroll back to its own report. Both content views share one zoom scheme:
 * changeScale clamps the scale, calculateNewOffset keeps the pan inside the zoomed bounds, and the
 * pan resets whenever the scale returns to 1.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import kotlin.math.roundToInt

/**
 * ブック形式のリーダーを表示
 * @param modifier Modifier
 * @param pagesData PagesData
 * @param selectedPageState SelectedPositionProps
 * @param onUpdateSelectedPosition ページ選択時のHook
 */
@Composable
fun BookReaderContainer(
    modifier: Modifier,
    pagesData: BookPagesData,
    selectedPageState: BookReaderPageState,
    isLoading: Boolean,
    isSliderVisible: Boolean,
    onUpdateSelectedPosition: (selectedState: BookReaderPageState) -> Unit,
    onClickListIcon: () -> Unit,
    onClickDownloadIcon: () -> Unit,
    onClose: () -> Unit,

    // content
    imageContent: @Composable (position: Int, width: Dp, height: Dp) -> Unit,
    thumbNailContent: @Composable (visibleRatio: Float) -> Unit,
    sliderContent: @Composable (visibleRatio: Float) -> Unit
) {
    // ページ切り替えUIを表示するかどうか
    var showPageSwitcher by remember(isSliderVisible) { mutableStateOf(false) }
    // Measured container height in pixels. It stays 0 until the first layout, and PageSwitcher
    // receives it as its fully open height.
    var containerHeightPx by remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { containerHeightPx = it.height }
            .background(Color(0xFF333333))
    ) {
        // The pager is used only when both conditions hold. A visible slider or a vertical scroll
        // direction falls through to the list-based view.
        if (!isSliderVisible && pagesData.scrollDirection == ScrollDirection.Horizontal) {
            BooksBookContents(
                data = pagesData,
                state = selectedPageState,
                onUpdateSelectedPosition = { onUpdateSelectedPosition(it) },
                onTap = { showPageSwitcher = !showPageSwitcher },
                onDragged = { showPageSwitcher = false },
                imageContent = imageContent
            )
        } else {
            // The 8.dp itemOffset is the scroll offset used when the list jumps to a page chosen
            // elsewhere, such as from the slider.
            DocumentBookContents(
                state = selectedPageState,
                data = pagesData,
                itemOffset = 8.dp,
                onUpdateSelectedPosition = { onUpdateSelectedPosition(it) },
                onTap = { showPageSwitcher = !showPageSwitcher },
                onDragged = { showPageSwitcher = false },
                imageContent = imageContent
            )
        }

        // Drawn after the content so it stacks on top of the pages. Taps in either content view
        // toggle showPageSwitcher, and drags force it off.
        PageSwitcher(
            data = pagesData,
            height = convertPixelToDp(containerHeightPx.toFloat()),
            state = selectedPageState,
            isLoading = isLoading,
            isVisible = showPageSwitcher,
            isSliderVisible = isSliderVisible,
            onClickListIcon = onClickListIcon,
            onClickDownloadIcon = onClickDownloadIcon,
            sliderContent = sliderContent,
            thumbNailContent = thumbNailContent
        )

        // 全画面閉じるボタンの表示
        Box(
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.TopEnd)
        ) {
            // Placed last in the Box, so the close button sits above both the pages and the
            // switcher panel.
            FullscreenCloseButton(onClick = onClose)
        }
    }
}

/**
 * Page slider whose thumb moves locally while dragging and reports a new page only once, when the
 * drag finishes. For example, with page 3 selected and the thumb released at 4.6, the value rounds
 * to 5 and onChangePosition gets position 5 with caller SLIDER.
 */
@Composable
fun BookSlider(
    modifier: Modifier,
    readerPageState: BookReaderPageState,
    pageCount: Int,
    onChangePosition: (BookReaderPageState) -> Unit,
) {
    // Keyed on selectedPosition, so an outside page change rebuilds the local value and moves the
    // thumb. During a drag, only this local value changes.
    var sliderValue by remember(readerPageState.selectedPosition) { mutableFloatStateOf(readerPageState.selectedPosition.toFloat()) }

    // valueRange runs from 0 to pageCount - 1, so the slider values are the zero-based page
    // indexes.
    Slider(
        value = sliderValue,
        onValueChange = { sliderValue = it },
        modifier = modifier,
        valueRange = 0f..(pageCount - 1).toFloat(),
        onValueChangeFinished = {
            if (readerPageState.selectedPosition != sliderValue.roundToInt()) {
                // Only selectedPosition and lastCaller are replaced by copy. Releasing on the
                // already selected page reports nothing, because of the check above.
                onChangePosition(readerPageState.copy(
                    selectedPosition = sliderValue.roundToInt(),
                    lastCaller = BookReaderCaller.SLIDER
                ))
            }
        },
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            disabledThumbColor = Color.White.copy(alpha = 0.6f),
            activeTrackColor = Color.White,
            inactiveTrackColor = Color.Black,
            disabledActiveTrackColor = Color.White.copy(alpha = 0.6f),
            disabledInactiveTrackColor = Color.Black.copy(alpha = 0.6f)
        )
    )
}

/**
 * Lazy row or column of pages, each sized to the list's own measured size, with fling turned off.
 * Three flags form a small state machine driven by isScrollInProgress. isContentHidden covers the
 * first settle. isScrollingToSelected marks scrolls the code starts itself. isScrolled marks
 * scrolls the user starts. Only a finished user scroll reports a new position, with caller
 * MAIN_CONTENT.
 */
@Composable
private fun BookContents(
    state: BookReaderPageState,
    data: BookPagesData,
    userScrollEnabled: Boolean,
    itemOffset: Dp,
    onUpdateSelectedPosition: (selectedState: BookReaderPageState) -> Unit,
    onDragged: () -> Unit,
    imageContent: @Composable (position: Int, width: Dp, height: Dp) -> Unit
){
    // Size of the list in pixels as reported by onSizeChanged. The converted dp values below are
    // passed to imageContent as each page's width and height.
    var heightPx by remember {
        mutableIntStateOf(0)
    }
    val heightDp = convertPixelToDp(heightPx.toFloat())

    var widthPx by remember {
        mutableIntStateOf(0)
    }
    val widthDp = convertPixelToDp(widthPx.toFloat())

    // 初期位置が確定するまでコンテンツを非表示にする
    var isContentHidden by remember {
        // Starts true, so the list draws at alpha 0 until the first settle scrolls it to
        // targetPosition. This hides the jump to the starting page.
        mutableStateOf(true)
    }

    // ユーザーがスクロールしたかどうか
    var isScrolled by remember {
        // Set whenever any scroll starts, and cleared on the stop that follows. This lets the stop
        // handler tell a finished user scroll apart from a plain stop.
        mutableStateOf(false)
    }

    // 選択ページへのスクロール中かどうか
    var isScrollingToSelected by remember {
        // Marks a scroll the code started itself, so the stop that follows is not reported back as
        // a user page change.
        mutableStateOf(false)
    }

    // The list opens at the selected page. The first-settle branch below scrolls there again, this
    // time with the item offset.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = state.selectedPosition)

    // Page the list last jumped to or reported. The delayed first settle scrolls back to it.
    var targetPosition by remember {
        mutableIntStateOf(state.selectedPosition)
    }

    // Pixel value of itemOffset, handed to scrollToItem as the scroll offset within the target
    // item.
    val offsetPx = convertDpToPixel(itemOffset)

    // 外部からページが変わったら該当ページまでスクロール
    LaunchedEffect(state.selectedPosition) {
        // No jump while the user is scrolling or before the first layout. Before the first layout
        // there are no visible items, and the first-settle branch below handles positioning.
        if (!listState.isScrollInProgress && listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val selectedPosition = state.selectedPosition
            // Out-of-range positions are ignored. So are changes this list reported itself
            // (MAIN_CONTENT), which keeps a report from scrolling the list back to where it
            // already is.
            if (selectedPosition in 0 until data.pageCount && state.lastCaller != BookReaderCaller.MAIN_CONTENT) {
                targetPosition = state.selectedPosition
                // Raised before the jump so that its stop clears the flags instead of reporting a
                // position.
                isScrollingToSelected = true
                listState.scrollToItem(targetPosition, offsetPx.toInt())
            }
        }
    }

    // Watches the list's own drag interactions so the parent can hide the page switcher when a
    // drag starts.
    val isDragged by listState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        if (isDragged) {
            onDragged()
        }
    }

    // スクロール停止時に表示位置を確定する
    LaunchedEffect(listState) {
        // snapshotFlow emits the current value first and then every change. The first false
        // emission therefore runs the first-settle branch. The order of the branches below
        // matters: a hidden first settle, then a scroll the code started, then a stop with no user
        // scroll, and only then a real user scroll that gets reported.
        snapshotFlow { listState.isScrollInProgress }
            .collect { isScrollInProgress ->
                if (isScrollInProgress) {
                    // Any scroll start, user or programmatic, marks isScrolled. The
                    // isScrollingToSelected branch clears it again for programmatic scrolls.
                    isScrolled = true
                    return@collect
                }
                if (isContentHidden) {
                    // Waits 100 ms before the positioning scroll, then reveals the content. The
                    // flag is set first so the stop caused by scrollToItem is not taken as a user
                    // scroll.
                    delay(100)
                    isScrollingToSelected = true
                    listState.scrollToItem(targetPosition, offsetPx.toInt())
                    isContentHidden = false
                    return@collect
                }
                // Stop after a scroll the code started: both flags are cleared and no position is
                // reported.
                if (isScrollingToSelected) {
                    isScrollingToSelected = false
                    isScrolled = false
                    return@collect
                }
                // A stop with no scroll since the last handled stop needs no report.
                if (!isScrolled) {
                    return@collect
                }
                isScrolled = false
                val firstVisibleIndex = listState.firstVisibleItemIndex
                // Rounds to the nearest page using half the measured width. For example, with
                // widthPx 1000, index 4 and offset 600, the position is 5. With offset 400 it
                // stays 4. The same width test is used for the column layout.
                val position = if (listState.firstVisibleItemScrollOffset > widthPx / 2) {
                    firstVisibleIndex + 1
                } else {
                    firstVisibleIndex
                }
                // Keeps the result within the real pages. The trailing spacer sits at index
                // pageCount, so landing on it reports nothing.
                if (position in 0 until data.pageCount) {
                    targetPosition = position
                    // All three positions are set to the one settled page, and the caller is
                    // MAIN_CONTENT so the selectedPosition effect above will not scroll again.
                    onUpdateSelectedPosition(
                        BookReaderPageState(position, position, position, BookReaderCaller.MAIN_CONTENT)
                    )
                }
            }
    }

    // Fades the list in over 100 ms once isContentHidden turns false after the first settle.
    val alpha by animateFloatAsState(
        if (isContentHidden) 0f else 1f,
        tween(durationMillis = 100, easing = FastOutSlowInEasing),
        label = "alpha"
    )

    // Scroll directions other than Horizontal and Vertical fall to the empty else branch, which
    // draws nothing.
    when(data.scrollDirection) {
        ScrollDirection.Horizontal -> {
            // With right binding, reverseLayout puts page 0 at the right edge. Scrolling then goes
            // right-to-left, like a right-bound book.
            LazyRow(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(alpha)
                    .onSizeChanged {
                        widthPx = it.width
                        heightPx = it.height
                    },
                state = listState,
                reverseLayout = data.bindingDirection == BindingDirection.Right,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                // 慣性スクロールを無効化
                flingBehavior = object : FlingBehavior {
                    // Returning 0 consumes no velocity, so scrolling stops when the finger lifts.
                    // The stop handler then picks the page by the half-width rule above.
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
                },
                userScrollEnabled = userScrollEnabled
            ) {
                items(data.pageCount) { index ->
                    imageContent(index, widthDp, heightDp)
                }
                // A trailing blank item the size of one page lets the last page scroll to the
                // start edge. It is added only when there are pages.
                if (data.pageCount > 0) {
                    item {
                        Spacer(modifier = Modifier.size(widthDp, heightDp))
                    }
                }
            }
        }
        ScrollDirection.Vertical -> {
            // Same setup as the row, but top-to-bottom with no reverse layout. The half-width page
            // rule and the trailing spacer apply here too.
            LazyColumn(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(alpha)
                    .onSizeChanged {
                        widthPx = it.width
                        heightPx = it.height
                    },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                // 慣性スクロールを無効化
                flingBehavior = object : FlingBehavior {
                    // No momentum here either, so the stop handler runs as soon as the drag ends.
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
                },
                userScrollEnabled = userScrollEnabled
            ) {
                items(data.pageCount) { index ->
                    imageContent(index, widthDp, heightDp)
                }
                if (data.pageCount > 0) {
                    item {
                        Spacer(modifier = Modifier.size(widthDp, heightDp))
                    }
                }
            }
        }
        else -> {

        }
    }
}

/**
 * Horizontal pager with pinch zoom, pan, double-tap reset and tap-to-toggle. Any new state from
 * outside snaps the pager to its page without animation. Each settled page resets the zoom and is
 * reported with caller MAIN_CONTENT. Paging is turned off while zoomed, so drags pan the page
 * instead.
 */
@Composable
private fun BooksBookContents(
    data: BookPagesData,
    state: BookReaderPageState,
    onUpdateSelectedPosition: (selectedState: BookReaderPageState) -> Unit,
    onTap: () -> Unit,
    onDragged: () -> Unit,
    imageContent: @Composable (position: Int, width: Dp, height: Dp) -> Unit
    ) {
    // The page count lambda is read from data each time, so the pager follows the current
    // pageCount.
    val pagerState = rememberPagerState(initialPage = state.selectedPosition) { data.pageCount }

    // The scale survives configuration changes through rememberSaveable. The offset uses plain
    // remember and starts from zero after recreation.
    var scale by rememberSaveable {
        mutableFloatStateOf(1f)
    }
    var offset by remember {
        mutableStateOf(Offset.Zero)
    }

    var heightPx by remember {
        mutableIntStateOf(0)
    }
    val heightDp = convertPixelToDp(heightPx.toFloat())

    var widthPx by remember {
        mutableIntStateOf(0)
    }
    val widthDp = convertPixelToDp(widthPx.toFloat())

    // True only at exactly 1f. Drives userScrollEnabled and the reset of the offset.
    val isNotScaled by remember {
        derivedStateOf { scale == 1f }
    }

    // Keyed on the whole state object, so any new state, including ones built from this pager's
    // own reports, runs scrollToPage on the selected position.
    LaunchedEffect(state) {
        pagerState.scrollToPage(state.selectedPosition, 0f)
    }

    // Drag start on the pager notifies the parent, which hides the page switcher.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        if (isDragged) {
            onDragged()
        }
    }

    // Also runs on first composition, so the starting page is reported once. Each page change
    // clears zoom and pan before reporting.
    LaunchedEffect(pagerState.currentPage) {
        val currentPage = pagerState.currentPage
        // ページ切り替え時に拡大率を戻す
        offset = Offset.Zero
        scale = 1f
        onUpdateSelectedPosition(
            BookReaderPageState(currentPage, currentPage, currentPage, BookReaderCaller.MAIN_CONTENT)
        )
    }

    // Whenever the scale returns to exactly 1, any remaining pan is dropped so an unzoomed page is
    // never shifted.
    LaunchedEffect(isNotScaled) {
        if (isNotScaled) {
            offset = Offset.Zero
        }
    }

    // The scale may fall to 0.25 during a pinch and is capped at 5. Pan is applied only while
    // zoomed and is multiplied by the scale: at scale 2, a 10 px finger move shifts the offset by
    // 20 px before clamping.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = changeScale(scale, zoomChange, 0.25f)
        if (!isNotScaled) {
            offset = calculateNewOffset(scale, IntSize(widthPx, heightPx), panChange * scale, offset)
        }
    }

    // 縮小したまま操作が終わったら等倍に戻す
    LaunchedEffect(transformableState.isTransformInProgress) {
        // When a pinch ends below 1, the scale snaps back to 1. The isNotScaled effect then clears
        // the offset.
        if (!transformableState.isTransformInProgress) {
            if (scale < 1f) {
                scale = 1f
            }
        }
    }

    // Modifier order: the layer applies zoom and pan to the whole pager, pointerInput handles
    // taps, and transformable handles pinch and pan.
    val pagerModifier = Modifier
        .fillMaxSize()
        .onSizeChanged {
            heightPx = it.height
            widthPx = it.width
        }
        .graphicsLayer {
            // Clamps the stored offset again against the current layer size on every draw, with
            // zero pan, so a resize cannot leave the page pushed past its zoomed bounds.
            val newOffset = calculateNewOffset(
                scale,
                IntSize(size.width.toInt(), size.height.toInt()),
                Offset.Zero,
                offset
            )
            translationX = newOffset.x
            translationY = newOffset.y
            scaleX = scale
            scaleY = scale
            // Centered scaling grows the content by size * (scale - 1) / 2 on each side, which is
            // the bound calculateNewOffset uses.
            transformOrigin = TransformOrigin.Center
        }
        .pointerInput(Unit) {
            // A double tap resets the zoom. A single tap toggles the page switcher through onTap.
            detectTapGestures(
                onDoubleTap = {
                    scale = 1f
                    offset = Offset.Zero
                },
                onTap = { onTap() }
            )
        }
        .transformable(transformableState)

    // userScrollEnabled follows isNotScaled, so swiping between pages works only at scale 1.
    HorizontalPager(
        state = pagerState,
        modifier = pagerModifier,
        userScrollEnabled = isNotScaled,
        reverseLayout = data.bindingDirection == BindingDirection.Right
    ) { page ->
        imageContent(page, widthDp, heightDp)
    }
}

/**
 * Applies the same zoom and pan as the pager to the whole scrolling list, wrapped in a Box. The
 * minimum scale here is 1, so pinching cannot shrink the list. List scrolling is locked while
 * zoomed so drags pan instead.
 */
@Composable
private fun DocumentBookContents(
    state: BookReaderPageState,
    data: BookPagesData,
    itemOffset: Dp,
    onUpdateSelectedPosition: (selectedState: BookReaderPageState) -> Unit,
    onTap: () -> Unit,
    onDragged: () -> Unit,
    imageContent: @Composable (position: Int, width: Dp, height: Dp) -> Unit
    ){
    var heightPx by remember {
        mutableIntStateOf(0)
    }
    var widthPx by remember {
        mutableIntStateOf(0)
    }

    // The scale is saveable, so it outlives recreation, while the offset starts from zero again.
    var scale by rememberSaveable {
        mutableFloatStateOf(1f)
    }
    var offset by remember {
        mutableStateOf(Offset.Zero)
    }

    val isNotScaled by remember {
        derivedStateOf { scale == 1f }
    }

    LaunchedEffect(isNotScaled) {
        if (isNotScaled) {
            offset = Offset.Zero
        }
    }

    // Unlike the pager, pan is applied on every transform event. At scale 1 the clamp bounds are
    // 0, so the offset stays at zero.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = changeScale(scale, zoomChange, 1f)
        offset = calculateNewOffset(scale, IntSize(widthPx, heightPx), panChange * scale, offset)
    }

    // 縮小したまま操作が終わったら等倍に戻す
    LaunchedEffect(transformableState.isTransformInProgress) {
        // Same end-of-gesture rule as the pager: a scale left below 1 snaps back to 1.
        if (!transformableState.isTransformInProgress) {
            if (scale < 1f) {
                scale = 1f
            }
        }
    }

    // The layer transform scales and moves the whole list, including pages outside the current
    // view.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                heightPx = it.height
                widthPx = it.width
            }
            .graphicsLayer {
                val newOffset = calculateNewOffset(
                    scale,
                    IntSize(size.width.toInt(), size.height.toInt()),
                    Offset.Zero,
                    offset
                )
                translationX = newOffset.x
                translationY = newOffset.y
                scaleX = scale
                scaleY = scale
                transformOrigin = TransformOrigin.Center
            }
            .pointerInput(Unit) {
                detectTapGestures(
                    onDoubleTap = {
                        scale = 1f
                        offset = Offset.Zero
                    },
                    onTap = { onTap() }
                )
            }
            .transformable(transformableState)
    ) {
        // The list scrolls only at scale 1. When zoomed, drags go to the transformable modifier as
        // pan.
        BookContents(
            state = state,
            data = data,
            userScrollEnabled = isNotScaled,
            itemOffset = itemOffset,
            onUpdateSelectedPosition = onUpdateSelectedPosition,
            onDragged = onDragged,
            imageContent = imageContent
        )
    }
}

/**
 * Bottom overlay with the paging control, a list button, the page indicator and an optional
 * download button. It is composed only while isVisible is true, so the height animation plays when
 * the panel opens. When isVisible turns false, the panel is removed at once.
 */
@Composable
private fun BoxScope.PageSwitcher(
    data: BookPagesData,
    height: Dp,
    state: BookReaderPageState,
    isLoading: Boolean,
    isVisible: Boolean,
    isSliderVisible: Boolean,
    onClickListIcon: () -> Unit,
    onClickDownloadIcon: () -> Unit,
    sliderContent: @Composable (
        visibleRatio: Float
    ) -> Unit,
    thumbNailContent: @Composable (
        visibleRatio: Float
    ) -> Unit

) {
    // Animates between 0 and 1 with the default animation spec. The panel's height is the full
    // container height times this ratio, and the same ratio goes to the slider and thumbnail
    // content.
    val visibleRatio by animateFloatAsState(
        if (isVisible) 1f else 0f,
        label = "表示する割合"
    )

    // selected page
    val firstPage = state.firstPage
    // firstPage and lastPage are zero-based, so they are shown as plus one below.
    val lastPage = state.lastPage

    // 左綴じまたは縦スクロールのときは左から右に並べる
    val isLeftToRight = data.bindingDirection == BindingDirection.Left ||
        data.scrollDirection == ScrollDirection.Vertical

    // With isVisible false, nothing in this function is composed.
    if (isVisible) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(height * visibleRatio)
                .background(Color.Black.copy(alpha = 0.6f))
        ) {
            // ページインジケーターの表示
            val text = if (firstPage != lastPage) {
                // A range is shown when the two ends differ. For example, firstPage 2, lastPage 3
                // and 10 pages give "3-4/10". A single page 2 gives "3/10".
                val start = firstPage + 1
                val end = (lastPage + 1)
                "$start-$end/${data.pageCount}"
            } else {
                val start = firstPage + 1
                "$start/${data.pageCount}"
            }

            Column {
                // Vertical scrolling always counts as left-to-right. Only right binding with
                // horizontal scrolling switches to RTL below.
                if (isLeftToRight) {
                    when (data.pagingType) {
                        // Paging types other than Slider and Thumbnails render no paging control.
                        PagingType.Slider -> sliderContent(visibleRatio)
                        PagingType.Thumbnails -> thumbNailContent(visibleRatio)
                        else -> {}
                    }
                } else {
                    // Forcing RTL layout makes the slider or thumbnail strip run right-to-left,
                    // matching the pager's reversed layout for right binding.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        when (data.pagingType) {
                            PagingType.Slider -> sliderContent(visibleRatio)
                            PagingType.Thumbnails -> thumbNailContent(visibleRatio)
                            else -> {}
                        }
                    }
                }

                // The bottom padding is 8.dp when the slider is visible and 16.dp otherwise.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp,
                            bottom = if (isSliderVisible) 8.dp else 16.dp
                        )
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    // 左に配置されるリストボタン
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(32.dp)
                            .clickable { onClickListIcon() }
                    ) {
                        // Both this icon and its 32.dp box call onClickListIcon, so a tap anywhere
                        // in the box opens the list.
                        Icon(
                            painter = painterResource(R.drawable.ic_table),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(24.dp)
                                .clickable { onClickListIcon() },
                            tint = Color.White
                        )
                    }

                    // The indicator spans the full width with centered text. The side buttons
                    // overlay its edges.
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        Text(
                            text = text,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    // 右に配置されるダウンロードボタン
                    if (data.downloadable) {
                        // The download icon is dimmed and not clickable while isLoading is true.
                        val downloadAlpha by animateFloatAsState(
                            if (isLoading) 0.5f else 1f,
                            label = "downloadAlpha"
                        )
                        // While isLoading is true, the download button fades to half alpha and
                        // ignores clicks.
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .size(32.dp)
                                .alpha(downloadAlpha)
                                .clickable(enabled = !isLoading) { onClickDownloadIcon() }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_download),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(24.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders BookContents with fixed sample data: page 0, INIT caller, right binding, horizontal
 * scroll, user scrolling off, and an empty list as the last constructor argument. Each page would
 * be an empty box of the given size.
 */
@Composable
private fun TestRowReader() {
    BookContents(
        state = BookReaderPageState(0, 0, 0, BookReaderCaller.INIT),
        data = BookImageListPagesData(
            "id",
            "title",
            BindingDirection.Right,
            "buyButtonLabel",
            null,
            PagingType.Slider,
            ScrollDirection.Horizontal,
            true,
            "utmParam",
            true,
            true,
            true,
            null,
            emptyList()
        ),
        userScrollEnabled = false,
        itemOffset = 8.dp,
        onUpdateSelectedPosition = {},
        onDragged = {},
        imageContent = { _, width, height ->
            Box(modifier = Modifier.size(width, height))
        }
    )
}

// 拡大率に応じて移動可能な範囲に収めたオフセットを返す
private fun calculateNewOffset(scale: Float, size: IntSize, pan: Offset, offset: Offset): Offset {
    // Adds the pan to the current offset, then limits each axis to half of the extra size the
    // scale adds.
    val newOffset = Offset(pan.x + offset.x, pan.y + offset.y)
    val extra = scale - 1f
    // For example, size 1000x800 at scale 2 gives maxX 500 and maxY 400, so an offset of 450 plus
    // a pan of 100 is clamped to 500. At scale 1 or below, both bounds are 0 and the result is
    // always zero.
    val maxX = maxOf(0f, size.width * extra / 2)
    val maxY = maxOf(0f, size.height * extra / 2)
    return Offset(
        newOffset.x.coerceIn(-maxX, maxX),
        newOffset.y.coerceIn(-maxY, maxY)
    )
}

/**
 * Multiplies the current scale by the gesture's zoom factor and clamps it between minScale and 5.
 * For example, 4 * 1.5 = 6 becomes 5, and with minScale 1, 1 * 0.8 becomes 1.
 */
private fun changeScale(currentScale: Float, zoomChange: Float, minScale: Float): Float {
    return (currentScale * zoomChange).coerceIn(minScale, 5f)
}
