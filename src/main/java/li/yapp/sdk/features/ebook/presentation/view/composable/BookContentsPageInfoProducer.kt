/*
 * Reads a LazyListState as a function value: each call pairs the first visible item index with the
 * current visible item infos, which is the pair shape the page collector receives.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * フロー内でLazyListStateから現在のページ情報を取得する実装クラス
 */
private class BookContentsPageInfoProducer(
    private val listState: LazyListState
) : () -> Pair<Int, List<LazyListItemInfo>> {
    override fun invoke(): Pair<Int, List<LazyListItemInfo>> {
        return Pair(listState.firstVisibleItemIndex, listState.layoutInfo.visibleItemsInfo)
    }
}
