/*
 * A WebView that sets the public enableSwipeRefresh flag whenever the platform reports an
 * over-scroll and clears it when the finger lifts, so callers can read whether content has reached
 * an edge during the current touch.
 */
package li.yapp.sdk.features.webview.presentation.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class YLSwipeRefreshWebView : WebView {

    var enableSwipeRefresh = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // The flag is set on every reported over-scroll, including clamped ones, and stays true
        // until the next ACTION_UP.
        enableSwipeRefresh = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_UP resets the flag; a cancel or a null event leaves it unchanged, and every
        // event is still passed on to WebView.
        if (event?.action == MotionEvent.ACTION_UP) {
            enableSwipeRefresh = false
        }
        return super.onTouchEvent(event)
    }
}
