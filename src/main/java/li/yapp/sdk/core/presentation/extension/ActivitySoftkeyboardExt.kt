/*
 * Helpers that detect, wait for and dismiss the soft keyboard. They register listeners on the
 * window's decor view tree, so the view tree calls them on every global layout pass. The one-shot
 * waiters check the current state first and run the callback at once when it already matches.
 * Otherwise they attach a listener that runs the callback on the next matching transition and then
 * removes itself.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import li.yapp.sdk.R

/**
 * xmlファイルにてandroid:windowSoftInputMode = "adjustResize"を指定する必要あり。
 */
fun Activity.addSoftKeyboardStateChangeListener(listener: OnSoftKeyBoardStateChangeListener) {
    window.decorView.viewTreeObserver
        .addOnGlobalLayoutListener(listener)
}

/**
 * Does nothing when no view holds focus, because hiding needs that view's window token;
 * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
 */
@Suppress("unused")
fun Activity.closeSoftwareKeyboard() {
    val focus = currentFocus?: return
    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.run {
        hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * ソフトキーボードが閉じた時にcallbackを呼び出します。
 */
fun Activity.doOnSoftKeyboardClosed(callback: () -> Unit){
    // If the keyboard is already closed, the callback runs synchronously and no listener is
    // registered.
    if (isSoftKeyboardShown().not()) {
        callback()
    } else {
        addSoftKeyboardStateChangeListener(object : OnSoftKeyBoardStateChangeListener(this@doOnSoftKeyboardClosed) {
            override fun onClosed() {
                callback()
                // Removing the listener after the first call makes it one-shot, so later
                // open/close cycles do not call the callback again.
                removeSoftKeyboardStateChangeListener(this)
            }
        })
    }
}

/**
 * ソフトキーボードが開いた時にcallbackを呼び出します。
 */
fun Activity.doOnSoftKeyboardOpened(callback: () -> Unit){
    if (isSoftKeyboardShown()) {
        callback()
    } else {
        addSoftKeyboardStateChangeListener(object : OnSoftKeyBoardStateChangeListener(this) {
            override fun onOpened() {
                callback()
                removeSoftKeyboardStateChangeListener(this)
            }
        })
    }
}

/**
 * Treats the keyboard as shown when the root view is taller than the content view by more than the
 * threshold dimension; for example, root 2000px, content 1200px and threshold 300px gives a
 * difference of 800, so the result is true.
 */
fun Activity.isSoftKeyboardShown(): Boolean{
    val androidContentView = androidContentView
    val diff = androidContentView.rootView.height - androidContentView.height
    return diff > resources.getDimensionPixelSize(R.dimen.activity_ext_soft_input_judge_threshold)
}

/**
 * Must be given the same listener instance that was added, or it stays attached to the decor
 * view's tree observer.
 */
fun Activity.removeSoftKeyboardStateChangeListener(listener: OnSoftKeyBoardStateChangeListener) {
    window.decorView.viewTreeObserver
        .removeOnGlobalLayoutListener(listener)
}
