/*
 * Draws a horizontal strip of page thumbnails for the e-book reader and keeps it in step with the
 * selected page in both directions. BookThumbNail lays out pageCount + 2 items: a spacer at each
 * end and one box per page, so a page's list index is its position plus one. A selection that
 * arrives from outside scrolls the strip to that page. When the user drags, the item under the
 * strip's horizontal center is reported through changePage, tagged with the SLIDER caller.
 * ImageContent and PdfContent size each thumbnail from the page's aspect ratio at the shared
 * height, and show ThumbnailLoadingIndicator until the picture is ready.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.util.Size
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import kotlinx.coroutines.delay
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

/**
 * pageIndex and lastIndex hold list indexes, not page positions. isThumbnailVisible is cleared
 * whenever an outside selection arrives, and it is set again only once the centered item matches
 * both indexes. While it is false, user scrolling is disabled and scroll events do not call
 * changePage.
 */
@Composable
fun BookThumbNail(
    modifier: Modifier = Modifier,
    selectedPageState: BookReaderPageState,
    pageData: BookPagesData,
    thumbnailData: ThumbnailViewData,
    changePage: (BookReaderPageState) -> Unit,
) {
    val BACKGROUND_PADDING_DP = 16.dp
    val THUMBNAIL_HEIGHT_DP = 24.dp
    val PAGE_NUM_POSITION_TOP_DP = 8.dp
    val THUMBNAIL_BASE_HEIGHT_DP = 80.dp

    // The 8 dp value is also the gap between items, so its pixel size enters both centering
    // offsets.
    val thumbnailSpacingPx = convertDpToPixel(PAGE_NUM_POSITION_TOP_DP).toInt()

    // With a scale of 1 each thumbnail is 80 dp tall; a scale of 0.5 gives 40 dp.
    val thumbHeight = thumbnailData.scale * THUMBNAIL_BASE_HEIGHT_DP

    var pageIndex by remember {
        mutableIntStateOf(selectedPageState.selectedPosition + 1)
    }

    var lastIndex by remember {
        mutableIntStateOf(selectedPageState.selectedPosition + 1)
    }

    var lastCaller by remember {
        mutableStateOf(BookReaderCaller.INIT)
    }

    var isThumbnailVisible by remember {
        mutableStateOf(false)
    }

    var thumbnailVisible by remember {
        mutableStateOf(true)
    }

    // Set from the outer Box's measured width and kept across configuration changes, so a restored
    // strip can compute its starting offset before it is measured again.
    var thumbnailViewWidth by rememberSaveable {
        mutableFloatStateOf(0.0f)
    }

    // Every page box writes its width here when measured, so this holds the width of whichever
    // page was measured last, not necessarily the selected one.
    var viewportWidth by remember {
        mutableFloatStateOf(0.0f)
    }

    // A negative offset shifts the target item toward the center. With a 1000 px strip, a 200 px
    // page and a 21 px gap this is -(1000 - 200 + 21) / 2, about -410 px. The list state uses
    // these values only when it is first created.
    val initialOffset = -(thumbnailViewWidth - viewportWidth + thumbnailSpacingPx) / 2
    val lazyListState = rememberLazyListState(
        selectedPageState.selectedPosition + 1,
        initialOffset.toInt(),
    )

    // The whole row fades between opaque and transparent as thumbnailVisible changes.
    val thumbnailAlpha = animateFloatAsState(
        targetValue = if (thumbnailVisible) 1f else 0f,
        label = "thumbnailAlpha",
    )

    // Spacer widths arrive in pixels and are turned into dp for Modifier.width.
    val startThumbnailPadding = convertPixelToDp(
        thumbnailData.startThumbnailPaddingPx.toFloat()
    )

    val endThumbnailPadding = convertPixelToDp(
        thumbnailData.endThumbnailPaddingPx.toFloat()
    )

    // Only a selection that differs from the one the strip already shows counts here. A change the
    // strip itself reported through changePage already matches pageIndex and is ignored.
    LaunchedEffect(key1 = selectedPageState.selectedPosition, block = {
        if (selectedPageState.selectedPosition != pageIndex - 1) {
            // Locking the strip until it reaches the new page keeps the scroll collector from
            // reporting the pages it passes during the animated scroll.
            isThumbnailVisible = false
            lastCaller = selectedPageState.lastCaller
            pageIndex = selectedPageState.selectedPosition + 1
        }
    })

    // Each pageIndex change restarts this effect and cancels the previous one, so during the 50 ms
    // wait a newer page replaces a pending scroll. No scroll happens when lastCaller is SLIDER,
    // because the list already sits on the dragged page.
    LaunchedEffect(key1 = pageIndex, block = {
        if (selectedPageState.lastCaller != BookReaderCaller.SLIDER || lastIndex != pageIndex) {
            lastIndex = pageIndex
            if (lastCaller != BookReaderCaller.SLIDER) {
                delay(50)
                // Unlike the starting offset, this one subtracts the gap. With the same 1000, 200
                // and 21 px it gives -(1000 - 200 - 21) / 2 = -389.5, truncated to -389 px.
                val offset = -(thumbnailViewWidth - viewportWidth - thumbnailSpacingPx) / 2
                lazyListState.animateScrollToItem(lastIndex, offset.toInt())
            }
        }
    })

    // The collector below outlives recompositions, so it reads the latest page state and callback.
    val currentPageState by rememberUpdatedState(selectedPageState)
    val currentChangePage by rememberUpdatedState(changePage)
    // Runs once per list state and re-reads the layout each time the first visible item's offset
    // changes, which happens on every scroll step.
    LaunchedEffect(key1 = lazyListState, block = {
        snapshotFlow { lazyListState.firstVisibleItemScrollOffset }.collect { _ ->
            val visibleItemsInfo = lazyListState.layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isNotEmpty()) {
                // The item under the horizontal center of the view is the current one
                val midpoint = (thumbnailViewWidth / 2).toInt()
                // Offsets are measured from the start of the viewport. With a 1000 px strip the
                // midpoint is 500, so an item at offset 420 with size 200 covers 420..620 and is
                // chosen. If the midpoint falls in a gap between items, nothing is chosen for that
                // step.
                val currentItem = visibleItemsInfo.find { it.offset <= midpoint && midpoint <= it.offset + it.size }
                if (currentItem != null) {
                    val newIndex = currentItem.index
                    // The strip has reached the page the selection expects, so scrolling is
                    // unlocked and later movement counts as a user drag.
                    if (pageIndex == newIndex && lastIndex == newIndex) {
                        isThumbnailVisible = true
                        if (!thumbnailVisible) {
                            thumbnailVisible = true
                        }
                        if (lastCaller != BookReaderCaller.SLIDER) {
                            lastCaller = BookReaderCaller.SLIDER
                        }
                    } else if (isThumbnailVisible) {
                        // Setting pageIndex restarts the pageIndex effect. Because lastCaller is
                        // now SLIDER, that effect only updates lastIndex, so the next scroll event
                        // finds both indexes equal.
                        lastCaller = BookReaderCaller.SLIDER
                        // newIndex -> pagingIndex + 1 が入る。
                        // 絵は +1 ずれているから newIndex - 1 をして選択位置に置換する。
                        pageIndex = newIndex

                        // Skips the callback when the parent already has this page selected, for
                        // example when a drag returns to the starting page.
                        if ((newIndex - 1) != currentPageState.selectedPosition) {
                            currentChangePage(
                                BookReaderPageState(
                                    firstPage = newIndex - 1,
                                    lastPage = newIndex - 1,
                                    selectedPosition = newIndex - 1,
                                    lastCaller = BookReaderCaller.SLIDER,
                                )
                            )
                        }
                    }
                }
            }
        }
    })

    // Total height is the thumbnail height plus 26 dp. At scale 1 that is 106 dp, of which 24 dp
    // go to top and bottom padding, leaving 82 dp for the row.
    Box(
        modifier = modifier
            .height(thumbHeight + THUMBNAIL_HEIGHT_DP + 2.dp)
            .padding(
                top = BACKGROUND_PADDING_DP,
                bottom = PAGE_NUM_POSITION_TOP_DP,
            )
            .fillMaxWidth()
            .onSizeChanged {
                // The padding is only vertical, so this is the strip's full width; the midpoint
                // and both scroll offsets are derived from it.
                thumbnailViewWidth = it.width.toFloat()
            }
        ,
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .alpha(thumbnailAlpha.value)
           ,
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(PAGE_NUM_POSITION_TOP_DP),
            verticalAlignment = Alignment.CenterVertically,
            // Fling is disabled
            flingBehavior = object : FlingBehavior {
                // Returning 0 without scrolling leaves no velocity, so the list stops where the
                // finger lifts and the centered item depends on the drag alone.
                override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                    return 0f
                }
            },
            userScrollEnabled = isThumbnailVisible,
            content = {
                // First and last items are padding slots around the pages
                items(pageData.pageCount + 2) { index ->
                    when (index) {
                        // The end spacers let the list scroll past the first and last pages by the
                        // configured padding.
                        0 -> Spacer(modifier = Modifier.width(startThumbnailPadding))
                        pageData.pageCount + 1 -> Spacer(modifier = Modifier.width(endThumbnailPadding))
                        else -> {
                            val position = index - 1
                            Box(
                                modifier = Modifier.onSizeChanged {
                                    viewportWidth = it.width.toFloat()
                                },
                            ) {
                                if (pageData is BookImageListPagesData) {
                                    ImageContent(
                                        it = pageData.pageData[position],
                                        index = position,
                                        scale = thumbHeight,
                                    )
                                } else if (pageData is BookPdfPagesData) {
                                    // PDF thumbnails render only once the pages are loaded and the
                                    // page exists; until then the box stays empty.
                                    thumbnailData.pages?.getPage(position)?.let { page ->
                                        if (thumbHeight != 0.dp) {
                                            // A zero height would make both bitmap dimensions
                                            // zero, so rendering waits until the scale is
                                            // non-zero.
                                            PdfContent(
                                                page = page,
                                                scale = thumbHeight,
                                                size = pageData.getPageSize(position),
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

@Composable
private fun ThumbnailLoadingIndicator(
    thumbHeight: Dp,
    thumbWidth: Dp,
) {
    // Holds the slot at the thumbnail's final size, so the row keeps its layout while the picture
    // loads.
    Box(
        modifier = Modifier
            .height(thumbHeight)
            .width(thumbWidth)
        ,
    ) {
        LoadingIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Color.DarkGray,
            size = LoadingIndicatorSize.FullScreen,
        )
    }
}

@Composable
private fun ImageContent(
    it: BookImageListPagesData.PageData,
    index: Int,
    scale: Dp,
){
    // Width follows the page's aspect ratio at the shared height. A 100 × 300 page at 80 dp
    // becomes about 26.7 dp wide.
    val widthAdjust = key(it) {
        val width = it.width.toFloat()
        val height = it.height
        width / height * scale
    }
    // The request asks for the original image size and keys the disk cache by the image URL, so
    // each page image is cached under its own URL.
    val request: ImageRequest = ImageRequest.Builder(LocalContext.current)
        .data(it.imageUrl)
        .size(coil.size.Size.ORIGINAL)
        .tag(String::class.java, it.imageUrl)
        .diskCacheKey(it.imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .scale(Scale.FIT)
        .build()

    val painter = rememberAsyncImagePainter(
        model = request
    )

    // Only a loaded image takes up space in the row. While loading, a placeholder of the same size
    // is shown; an empty or failed request renders nothing and leaves the page box zero-sized.
    when (painter.state) {
        is AsyncImagePainter.State.Success -> {
            Image(
                modifier = Modifier
                    .width(widthAdjust)
                    .height(scale)
                    .border(1.dp, color = Color(0xFFAAAAAA))
                ,
                painter = painter,
                contentDescription = "ページ${index + 1}の画像",
                contentScale = ContentScale.Crop,
            )
        }
        is AsyncImagePainter.State.Loading -> {
            ThumbnailLoadingIndicator(
                thumbHeight = scale,
                thumbWidth = widthAdjust,
            )
        }
        is AsyncImagePainter.State.Empty -> {
        }
        is AsyncImagePainter.State.Error -> {
        }
        else -> {
        }
    }

}

@Composable
private fun PdfContent(
    page: PdfPages.Page,
    scale: Dp,
    size: Size,
){
    // Same aspect-ratio sizing as ImageContent, with the dimensions taken from the PDF page size.
    val widthAdjust = key(size) {
        val width = size.width.toFloat()
        val height = size.height
        width / height * scale
    }
    // The bitmap is requested at the thumbnail's pixel size, so its resolution follows the screen
    // density.
    val scaleWidth = convertDpToPixel(widthAdjust).toInt()
    val scaleHeight = convertDpToPixel(scale).toInt()

    // The collected value starts as null, which keeps the loading indicator up until the page
    // bitmap is emitted.
    val bitmap = page.bitmap(scaleWidth, scaleHeight, false).collectAsState(null).value?.asImageBitmap()

    if (bitmap == null) {
        ThumbnailLoadingIndicator(
            thumbHeight = scale,
            thumbWidth = widthAdjust,
        )
    } else {
        Image(
            modifier = Modifier
                .width(widthAdjust)
                .height(scale)
                .border(1.dp, color = Color(0xFFAAAAAA))
            ,
            bitmap = bitmap,
            contentDescription = "",
        )
    }
}

@Preview
@Composable
private fun TestThumbnail(){
    // Five pages, each 300 px tall with widths from 100 to 300, produce thumbnails of different
    // widths.
    val pdfPages = BookImageListPagesData(
        "id",
        "title",
        bindingDirection = BindingDirection.Left,
        buyButtonLabel = "buyButtonLabel",
        null,
        pagingType = PagingType.Thumbnails,
        scrollDirection = ScrollDirection.Horizontal,
        false,
        utmParam = "utmParam",
        false,
        false,
        false,
        null,
        pageData = listOf(
            BookImageListPagesData.PageData(imageUrl = "http://assets.example/asset/test.png", 100, 300),
            BookImageListPagesData.PageData(imageUrl = "http://assets.example/asset/test.png", 150, 300),
            BookImageListPagesData.PageData(imageUrl = "http://assets.example/asset/test.png", 100, 300),
            BookImageListPagesData.PageData(imageUrl = "http://assets.example/asset/test.png", 300, 300),
            BookImageListPagesData.PageData(imageUrl = "http://assets.example/asset/test.png", 100, 300),
        ),
    )

    // selectedPosition 0 makes the strip start at list index 1, the first page, just after the 100
    // px start spacer.
    BookThumbNail(
        selectedPageState = BookReaderPageState(firstPage = 1, lastPage = 3, selectedPosition = 0, lastCaller = BookReaderCaller.PAGE_SELECTOR),
        pageData = pdfPages,
        thumbnailData = ThumbnailViewData(
            startThumbnailPaddingPx = 100,
            endThumbnailPaddingPx = 100,
            false,
            pdfPages = null,
        ),
        modifier = Modifier
            .background(Color.White),
        changePage = {}
        )
}
