/*
 * Adds RecyclerView helpers. Background-click listeners are attached and detached as item touch
 * listeners, so the same instance must be passed to remove one. The swipe-dismiss helper wraps the
 * view in an over-scroll decor adapter before delegating.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

/**
 * 背景タップのイベントリスナーを追加する場合に使う
 *
 * @param listener リスナー
 */
fun RecyclerView.addOnBackgroundClickListener(listener: OnBackgroundClickListener) {
    addOnItemTouchListener(listener)
}

/**
 * 背景タップのイベントリスナーを解除する場合に使う
 *
 * @param listener リスナー
 */
fun RecyclerView.removeOnBackgroundClickListener(listener: OnBackgroundClickListener) {
    removeOnItemTouchListener(listener)
}
/**
 * リサイクラービューでのDrag&Drop終了時のコールバックを設定する
 *
 * @param fellowViews ドラッグ可能な要素内に存在するリサイクラービューの集合、不要な場合は省略可能
 * @param onDismiss スワイプ判定時またはドラッグ中にユーザーの指を離した際に実行されるコールバック
 */
fun RecyclerView.setSwipeDismissGestureCallback(fellowViews: Array<View> = emptyArray(), onDismiss: () -> Unit) {
    // Delegates to the overload that takes an adapter; fellowViews defaults to an empty array.
    setSwipeDismissGestureCallback(
        RecyclerViewOverScrollDecorAdapter(this),
        fellowViews,
        onDismiss
    )
}
