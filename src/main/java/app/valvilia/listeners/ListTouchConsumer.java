/*
 * Touch listener that consumes every touch event on its view, so none reaches that view's own
 * touch handling.
 */
package app.valvilia.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ListTouchConsumer implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;	// consume every touch event
    }
}
