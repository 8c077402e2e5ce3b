/*
 * Shows or hides the soft keyboard for an EditText, but only while it is still the request stored
 * in pendingKeyboardRequest. It clears that slot first, so a request runs at most once and newer
 * requests replace older ones. Hiding reads the window token from the shared holder at run time.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat

import kotlin.jvm.internal.Ref

class KeyboardRequest(
    private val showKeyboard: Boolean,
    private val editText: EditText,
    private val windowToken: Ref.ObjectRef<IBinder>
) : Runnable {
    override fun run() {
        // only the most recent request is carried out
        if (pendingKeyboardRequest != this) return
        pendingKeyboardRequest = null

        editText.apply {
            ContextCompat.getSystemService(context, InputMethodManager::class.java)?.also {
                if (showKeyboard) {
                    // SHOW_IMPLICIT asks for the keyboard without forcing it.
                    it.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    it.hideSoftInputFromWindow(
                        this@KeyboardRequest.windowToken.element,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
    }
}
