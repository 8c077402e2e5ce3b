/*
 * Touch listener that returns true for every event, consuming all touches on its view.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * タッチイベントを消費するだけのリスナ.
 */
public final class TouchConsumeListener implements View.OnTouchListener{
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
