/*
 * Sets up swipe-dismiss for a ScrollView the same way as for a RecyclerView, wrapping it in a
 * ScrollView over-scroll decor adapter before delegating.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.widget.ScrollView
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter

/**
 * スクロールビューでのDrag&Drop終了時のコールバックを設定する
 *
 * @param fellowViews ドラッグ可能な要素内に存在するリサイクラービューの集合、不要な場合は省略可能
 * @param onDismiss スワイプ判定時またはドラッグ中にユーザーの指を離した際に実行されるコールバック
 */
fun ScrollView.setSwipeDismissGestureCallback(fellowViews: Array<View> = emptyArray(), onDismiss: () -> Unit) {
    setSwipeDismissGestureCallback(
        ScrollViewOverScrollDecorAdapter(this),
        fellowViews,
        onDismiss
    )
}
