/*
 * A RecyclerView touch listener that calls onClick when a touch is released over empty space
 * rather than over a child.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerViewの背景をクリックした際に実行したい処理があれば実装する
 */
interface OnBackgroundClickListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Only the release of a touch is considered, so down and move events pass through.
        if(e.action != MotionEvent.ACTION_UP) return false
        if(rv.findChildViewUnder(e.x, e.y) == null) {
            // 子Viewをタップしていなければ背景タップのイベントを発火する
            onClick(rv)
        }
        // Returning false never intercepts the gesture, so scrolling and child clicks keep
        // working.
        return false
    }
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    fun onClick(rv: RecyclerView)
}
