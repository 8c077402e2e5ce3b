/*
 * Renders the book reader's page list for two kinds of book: books whose pages are image URLs and
 * books whose pages are PDF pages. Each public composable first checks that the loaded state holds
 * the matching page data and draws nothing otherwise. It then makes the back gesture call finish
 * and passes layout to BookGridListContainer, along with a renderer for each page index. Image
 * cells load their URL through Coil and show a spinner while loading. PDF cells measure their box
 * first and then ask the page for a bitmap of that size.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size

import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

@Composable
fun ImageBookList(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    onSelected: (Int) -> Unit,
    finish: () -> Unit
) {
    val pagesData = state.pageData
    // Because this returns before BackHandler, a state of the wrong type registers no back
    // handling.
    if (pagesData !is BookImageListPagesData) return
    BackHandler { finish() }
    BookGridListContainer(
        modifier,
        state,
        { onSelected(it) },
        finish,
    ) { _, pageIndex ->
        val page = pagesData.pageData.getOrNull(pageIndex) ?: return@BookGridListContainer
        ImageContent(
            page = page,
            pageIndex = pageIndex,
        )
    }
}

@Composable
fun PdfBookList(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    pdfPages: PdfPages,
    onSelected: (Int) -> Unit,
    finish: () -> Unit
) {
    val pagesData = state.pageData
    if (pagesData !is BookPdfPagesData) return
    BackHandler { finish() }
    BookGridListContainer(
        modifier,
        state,
        { onSelected(it) },
        finish,
    ) { loadedState, pageIndex ->
        val page = pdfPages.getPage(pageIndex) ?: return@BookGridListContainer
        PdfContent(
            page = page,
            firstImageAspectRatio = loadedState.firstImageAspectRatio,
        )
    }
}

@Composable
private fun ImageContent(
    page: BookImageListPagesData.PageData,
    pageIndex: Int,
) {
    val imageUrl = page.imageUrl
    // Size.ORIGINAL decodes the image at full resolution and leaves fitting to ContentScale.Fit.
    // The URL serves as both the tag and the disk cache key, so every cell showing the same URL
    // shares one disk entry.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .size(Size.ORIGINAL)
            .tag(String::class.java, imageUrl)
            .diskCacheKey(imageUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FIT)
            .build(),
    )
    // Empty, Error and any other state draw nothing, so a failed page is a blank cell with no
    // retry.
    when (painter.state) {
        is AsyncImagePainter.State.Success -> {
            // The description uses the page number counting from 1, so index 0 reads as page 1.
            Image(
                painter = painter,
                contentDescription = "ページ${pageIndex + 1}の画像",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        is AsyncImagePainter.State.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                LoadingIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = Color.LightGray,
                    size = LoadingIndicatorSize.FullScreen,
                )
            }
        }
        is AsyncImagePainter.State.Empty -> {}
        is AsyncImagePainter.State.Error -> {}
        else -> {}
    }
}

@Composable
private fun PdfContent(
    page: PdfPages.Page,
    firstImageAspectRatio: Float,
) {
    // 表示領域のサイズに合わせてビットマップを生成する
    var width by remember { mutableIntStateOf(0) }
    // Both sizes start at 0 until onSizeChanged reports the box in pixels. The first bitmap
    // request is therefore made at 0 by 0, and each size change recomposes with the new values.
    var height by remember { mutableIntStateOf(0) }

    // collectAsState starts with null, so the loading screen stays until the page's flow emits a
    // bitmap.
    val bitmap = page.bitmap(width, height).collectAsState(null).value
    val imageBitmap = bitmap?.asImageBitmap()

    // Every PDF cell uses the first page's aspect ratio, so all cells have the same shape whatever
    // each page's own proportions are.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(firstImageAspectRatio)
            .onSizeChanged { size ->
                width = size.width
                height = size.height
            },
    ) {
        if (imageBitmap == null) {
            // This stays visible while the bitmap is still null, including before any size has
            // been measured.
            LoadingScreen(LoadingScreenType.FullScreen)
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                // The bitmap was rendered at the box's measured size. ContentScale.Fit only
                // adjusts any mismatch, centred in the box.
                Image(
                    bitmap = imageBitmap,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
