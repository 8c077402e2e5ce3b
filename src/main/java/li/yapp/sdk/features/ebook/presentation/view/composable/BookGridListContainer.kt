/*
 * Builds the book reader's thumbnail list screen: a white full-screen column with a close button
 * at the top right and a fixed-column grid that holds one cell per page. Each cell is a
 * ThumbnailItemContainer. It wraps caller-supplied page content and overlays a page-number badge
 * in its bottom-right corner. Drawing the content is left to the `contents` lambda. Selection and
 * closing are reported back through `onSelected` and `finish`.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * ブックリーダーのコンテンツグリッドリスト表示に必要なUIコンポーネントを定義します。
 */
@Composable
internal fun BookGridListContainer(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    onSelected: (Int) -> Unit,
    finish: () -> Unit,
    contents: @Composable (
        state: BookReaderViewModel.State.Loaded,
        index: Int
    ) -> Unit
) {
    // Remembered here so the grid's scroll position is kept across recompositions of this
    // container.
    val gridState = rememberLazyGridState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Padding is applied after clickable, so the 16dp around the 24dp icon counts toward
            // the tap target, giving a 56dp touch area.
            Box(modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable {
                    finish()
                }
                .padding(16.dp)) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    tint = Color.Black
                )
            }
        }

        // The column count comes straight from state.listGridCount, and every cell takes the same
        // aspect ratio, firstImageAspectRatio.
        LazyVerticalGrid(
            columns = GridCells.Fixed(state.listGridCount),
            modifier = Modifier.background(Color.White),
            state = gridState,
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Indexes run from 0 to pageCount - 1, and each index is passed unchanged to
            // onSelected when its cell is tapped.
            items(count = state.pageData.pageCount) { index ->
                ThumbnailItemContainer(
                    index = index,
                    pageNumber = state.pageData.pageCount,
                    size = state.firstImageAspectRatio,
                    onSelected = onSelected
                ) {
                    // The whole state plus the index is handed to the caller's lambda, so what a
                    // cell shows is decided outside this file.
                    contents(state, index)
                }
            }
        }
    }
}

/**
 * コンテンツアイテムのラッパーコンポーザ
 *
 * @param index リスト上のインデックス
 * @param pageNumber ページ番号
 * @param size コンテンツアイテムのアスペクト比
 * @param onSelected アイテム選択時のリアクション
 * @param content コンテンツアイテム
 */
@Composable
internal fun ThumbnailItemContainer(
    index: Int,
    pageNumber: Int,
    size: Float,
    onSelected: (Int) -> Unit,
    content: @Composable () -> Unit = {}
) {
    // clickable comes first in the chain, so the whole bordered cell responds to taps, with its
    // height derived from its width by aspectRatio(size).
    Box(
        modifier = Modifier
            .clickable { onSelected(index) }
            .background(Color.White)
            .aspectRatio(size)
            .border(
                width = 1.dp,
                color = Color(0xFFAAAAAA),
                shape = RectangleShape
            )
    ) {
        // content is emitted before the badge, so the badge Box is drawn on top of it.
        content()
        // Holds the measured pixel width of the hidden label and starts at 0 until the first
        // layout pass reports a size.
        var width: Int by remember { mutableIntStateOf(0) }
        val minSize = convertPixelToDp(width.toFloat())
        // minSize is used for both minimum height and minimum width, so the badge is at least a
        // square as wide as the hidden label, and it stays transparent while the width is still 0.
        Box(
            modifier = Modifier
                .heightIn(min = minSize)
                .widthIn(min = minSize)
                .align(Alignment.BottomEnd)
                .background(
                    color = if (width > 0) Color.White else Color.Transparent
                )
        ) {
            // Invisible label that sizes the badge to fit the page number
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .onSizeChanged {
                        // Writing this state triggers a recomposition that recomputes minSize from
                        // the new width.
                        width = it.width
                    },
                text = "$pageNumber",
                color = Color.Transparent,
                fontSize = 12.sp
            )
            // Shows the 1-based page number. Because pageNumber receives the total page count,
            // with 100 pages the badge for "1" is as wide as the text "100".
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "${index + 1}",
                color = Color.Black,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Previews a single cell with a blank content box, a 1:1 ratio and a badge sized for "100".
 */
@Preview
@Composable
private fun ThumbnailItemPreview() {
    ThumbnailItemContainer(
        index = 0,
        pageNumber = 100,
        size = 1.0f,
        onSelected = {}
    ) {
        Box(modifier = Modifier.fillMaxSize())
    }
}
