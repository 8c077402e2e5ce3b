/*
 * Detects soft keyboard open and close from global layout passes. Each pass asks the activity
 * whether the keyboard is shown, and calls onOpened or onClosed only when that differs from the
 * last known state.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Listener for soft keyboard state
 *
 * キーボードの起動、終了の検知を行うリスナー
 *
 */
abstract class OnSoftKeyBoardStateChangeListener(
    private val activity: Activity
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Starts as null, so the first layout pass always fires one callback, whichever state the
     * keyboard is in.
     */
    var keyboardShown: Boolean? = null

    /**
     * キーボードが開かれた際の処理を記述
     */
    open fun onOpened() {}

    /**
     * キーボードが閉じられた際の処理を記述
     */
    open fun onClosed() {}

    /**
     * キーボードの開閉を検知し処理を走らせる
     */
    override fun onGlobalLayout() {
        val keyboardShown: Boolean = activity.isSoftKeyboardShown()

        if (keyboardShown != this.keyboardShown) {
            if (keyboardShown) {
                onOpened()
            } else {
                onClosed()
            }
            this.keyboardShown = keyboardShown
        }
    }
}
