/*
 * Scrolls a Compose pager one page forward or back with a tween animation, measuring the distance
 * from the current fractional offset so a partly scrolled pager still lands on a page. Each call
 * first cancels the pending settle job, then animates, waits the animation length, and snaps to
 * currentPage if any offset remains.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [HorizontalPager] をスクロールさせる
 *
 * @param pagerState スクロールさせる対象のページ
 * @param itemWidthPx スクロール対象の表示要素の横幅
 * @param itemSpacingPx スクロール対象要素の間の間隔
 * @param durationMillis アニメーション時間（ミリ秒）
 */
data class PagerScroller(
    val pagerState: PagerState,
    val itemWidthPx: Float,
    val itemSpacingPx: Float,
    val durationMillis: Int,
) {
    /**
     * Settle coroutine shared by both directions, so any new call cancels a pending snap; it is
     * outside the constructor, so equality and copy ignore it.
     */
    private var job: Job? = null

    suspend fun animateScrollToNext() {
        job?.cancel()

        // 次ページが表示されるようスクロールさせる
        // スクロールのアニメーションは次のページとの距離を毎回計算させる（端数分のオフセットがあるかもしれないので）
        // 次ページとの距離 = 次ページの先頭が現ページの中心にあるときの距離
        //  - ページの中心から右端までと、右隣ページの左端から次ページの中心までの距離
        val distance = (1 - pagerState.currentPageOffsetFraction) * itemWidthPx + itemSpacingPx

        // Example: offset 0.25, width 300, spacing 20 gives 0.75 × 300 + 20 = 245 px.
        pagerState.animateScrollBy(distance, animationSpec = tween(durationMillis = durationMillis))

        // アニメーション完了後、スクロールの中途半端な偏りがあれば直す
        coroutineScope {
            // coroutineScope waits for this child, so the method returns only after the delay and
            // any snap.
            job = launch {
                delay(durationMillis.toLong())
                if (abs(pagerState.currentPageOffsetFraction) > 0f) {
                    pagerState.scrollToPage(page = pagerState.currentPage)
                }
            }
        }
    }

    suspend fun animateScrollToPrev() {
        job?.cancel()

        // 前ページが表示されるようスクロールさせる
        // スクロールのアニメーションは前のページとの距離を毎回計算させる（端数分のオフセットがあるかもしれないので）
        // 前ページとの距離 = 前ページの先頭が現在ページの中心にあるときの距離
        //   - 現在ページの左端から前ページの右端までの距離と、現在ページの中心まで
        // 前ページとの距離は負数となる
        val distance = -((1 + pagerState.currentPageOffsetFraction) * itemWidthPx + itemSpacingPx)

        // Example: offset -0.25, width 300, spacing 20 gives -(0.75 × 300 + 20) = -245 px.
        pagerState.animateScrollBy(distance, animationSpec = tween(durationMillis = durationMillis))

        // アニメーション完了後、スクロールの中途半端な偏りがあれば直す
        coroutineScope {
            job = launch {
                delay(durationMillis.toLong())
                if (abs(pagerState.currentPageOffsetFraction) > 0f) {
                    pagerState.scrollToPage(page = pagerState.currentPage)
                }
            }
        }
    }
}
