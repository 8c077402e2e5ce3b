/*
 * Renders an e-book reader screen in Jetpack Compose for either image-list pages or PDF pages.
 * BookReader holds the selected-page state and passes it to BookReaderContainer, the thumbnail
 * strip and the slider. A page change from any of those parts writes that shared state and reports
 * the new position through onChangePage. For each page slot the container requests, the reader
 * dispatches on the page data type: PdfContent renders a bitmap flow, and ImageContent loads a URL
 * through Coil. Both size the page from its aspect ratio along the scroll direction, and
 * BookReader also turns download state into a loading flag and a completion toast.
 */
@file:JvmName("BookReaderKt")

package li.yapp.sdk.features.ebook.presentation.view.composable

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

@Composable
fun BookReader(
    modifier: Modifier,
    pageData: BookPagesData,
    downloadState: DataLoadingState<Unit>,
    initialPage: Int,
    isThumbnailVisible: Boolean,
    thumbnailViewData: ThumbnailViewData?,
    downloadFileToLocal: () -> Unit,
    resetDownloadState: () -> Unit,
    onClickListIcon: () -> Unit,
    onChangePage: (Int) -> Unit,
    finish: () -> Unit,
) {
    // System back calls finish, the same action as the container's close button.
    BackHandler {
        finish()
    }
    // Recomputed only when a new downloadState arrives. It is true for every state except Loading,
    // and its negation becomes the container's isLoading flag.
    val isNotLoading by remember(downloadState) {
        derivedStateOf { downloadState !is DataLoadingState.Loading }
    }

    val context = LocalContext.current
    // Restarts whenever downloadState changes. On Loaded it calls resetDownloadState first and
    // then shows the completion toast using the composition's context.
    LaunchedEffect(downloadState) {
        if (downloadState is DataLoadingState.Loaded) {
            resetDownloadState()
            Toast.makeText(context, R.string.ebooks_download_completed, Toast.LENGTH_SHORT).show()
        }
    }

    // Remembered without a key, so initialPage is read only on first composition and later changes
    // to it do not move the reader. Every position field starts at initialPage, with caller INIT.
    var pageState by remember {
        mutableStateOf(
            BookReaderPageState(
                initialPage,
                initialPage,
                initialPage,
                BookReaderCaller.INIT
            )
        )
    }

    // The container, thumbnail and slider callbacks each write pageState and then pass
    // selectedPosition to onChangePage, so the three views stay on one page. Page content is
    // skipped while the slot's width or height is zero or negative. Thumbnails are drawn only when
    // thumbnailViewData is non-null. Thumbnail and slider both fade with the visibleRatio the
    // container supplies.
    BookReaderContainer(
        modifier = modifier,
        pagesData = pageData,
        selectedPageState = pageState,
        isLoading = !isNotLoading,
        isSliderVisible = isThumbnailVisible,
        onUpdateSelectedPosition = {
            pageState = it
            onChangePage.invoke(it.selectedPosition)
        },
        onClickListIcon = onClickListIcon,
        onClickDownloadIcon = downloadFileToLocal,
        onClose = { finish() },
        imageContent = { index, width, height ->
            if (width <= 0.dp || height <= 0.dp) return@BookReaderContainer
            when (pageData) {
                is BookImageListPagesData -> ImageContent(pageData, index, width, height)
                is BookPdfPagesData -> PdfContent(pageData, index, width, height)
            }
        },
        thumbNailContent = thumbnail@{ visibleRatio ->
            if (thumbnailViewData == null) return@thumbnail
            val thumbnailModifier = Modifier.alpha(visibleRatio)
            BookThumbNail(
                modifier = thumbnailModifier,
                selectedPageState = pageState,
                pageData = pageData,
                thumbnailData = thumbnailViewData,
                changePage = { state ->
                    pageState = state
                    onChangePage(state.selectedPosition)
                },
            )
        },
        sliderContent = { visibleRatio ->
            val sliderModifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .alpha(visibleRatio)
            BookSlider(
                modifier = sliderModifier,
                readerPageState = pageState,
                pageCount = pageData.pageCount,
                onChangePosition = { state ->
                    pageState = state
                    onChangePage(state.selectedPosition)
                }
            )
        }
    )
}

@Composable
private fun PdfContent(data: BookPdfPagesData, index: Int, width: Dp, height: Dp) {
    // Returns without drawing anything when the PDF yields no page for this index.
    val page = data.pageData.getPage(index) ?: return
    val pageSize = data.getPageSize(index)
    // Fits the page to the slot's height when scrolling horizontally and to its width when
    // scrolling vertically, keeping the page's aspect ratio. Example: a 600×800 page in a
    // 360dp-wide vertical slot gets height 800 × 360 / 600 = 480dp.
    val displayHeight = key(data, index) {
        when (data.scrollDirection) {
            ScrollDirection.Horizontal -> height
            ScrollDirection.Vertical -> (pageSize.height * width / pageSize.width)
        }
    }
    // Mirrors the height case. Example: a 600×800 page in a 640dp-tall horizontal slot gets width
    // 600 × 640 / 800 = 480dp.
    val displayWidth = key(data, index) {
        when (data.scrollDirection) {
            ScrollDirection.Horizontal -> (pageSize.width * height / pageSize.height)
            ScrollDirection.Vertical -> width
        }
    }
    // The bitmap is requested at the full slot size in pixels, not at the display size.
    // collectAsState starts at null, so a null image means no bitmap has been emitted yet.
    val image = (page.bitmap(
        convertDpToPixel(width).toInt(),
        convertDpToPixel(height).toInt(),
    ).collectAsState(null).value)
        ?.asImageBitmap()
    // The box takes the computed display size even while loading, so the layout keeps its size
    // when the bitmap arrives.
    val contentModifier = Modifier
        .height(height = displayHeight)
        .width(width = displayWidth)
    Box(modifier = contentModifier) {
        when (image) {
            null -> LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Gray,
                size = LoadingIndicatorSize.FullScreen
            )
            else -> {
                // The rendered page is centered and wrapped in zoomable with black content and
                // background colors.
                Image(
                    bitmap = image,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .zoomable(
                            2f,
                            contentBackground = Color(0xFF000000),
                            background = Color(0xFF000000),
                        )
                )
            }
        }
    }
}

@Composable
private fun ImageContent(data: BookImageListPagesData, index: Int, width: Dp, height: Dp) {
    val pageData = data.pageData[index]
    // Keeps the image's aspect ratio: horizontal scrolling fixes the height and scales the width,
    // and vertical scrolling fixes the width and scales the height. Example: a 1000×1500 image in
    // a 600dp-tall horizontal slot becomes 400dp × 600dp. Converting to Float first avoids integer
    // division of the pixel sizes.
    val (displayWidth, displayHeight) = key(pageData) {
        when (data.scrollDirection) {
            ScrollDirection.Horizontal -> {
                val scaledWidth = (pageData.width.toFloat() / pageData.height * height)
                scaledWidth to height
            }
            ScrollDirection.Vertical -> {
                val scaledHeight = (pageData.height.toFloat() / pageData.width * width)
                width to scaledHeight
            }
        }
    }

    // The request loads the image at its original size, keys the disk cache and tag by its URL,
    // and keeps the memory cache enabled. rememberAsyncImagePainter keeps the painter across
    // recompositions.
    val painter = LocalContext
        .current
        .let { context ->
            val imageRequest = ImageRequest
                .Builder(context)
                .data(pageData.imageUrl)
                .size(Size.ORIGINAL)
                .tag(String::class.java, pageData.imageUrl)
                .diskCacheKey(pageData.imageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .scale(Scale.FIT)
                .build()
            rememberAsyncImagePainter(model = imageRequest)
        }

    // Only Success and Loading draw anything; every other painter state leaves the slot empty.
    when (painter.state) {
        is AsyncImagePainter.State.Success -> {
            // The content description carries the 1-based page number.
            Image(
                painter = painter,
                contentDescription = "ページ${index + 1}の画像",
                modifier = Modifier
                    .width(width = displayWidth)
                    .height(height = displayHeight),
                contentScale = ContentScale.Fit,
            )
        }
        is AsyncImagePainter.State.Loading -> {
            // The loading placeholder uses the same display size the finished image will have.
            Box(
                modifier = Modifier
                    .height(height = displayHeight)
                    .width(width = displayWidth)
            ) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Gray,
                    size = LoadingIndicatorSize.FullScreen
                )
            }
        }
        else -> Unit
    }
}

// Entry point of the Java page-selection lambdas (PageSelectionLambda,
// PageSelectionCallbackLambda): sets the reader's page state.
fun `_access$BookReader$lambda$5`(pageState: MutableState<BookReaderPageState>, value: BookReaderPageState) {
    // Writing value recomposes everything in BookReader that reads pageState. Unlike the in-file
    // callbacks, it does not call onChangePage.
    pageState.value = value
}
