/*
 * Touch listener that returns true for every event, so touches on the view it is set on are
 * consumed.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.MotionEvent;
import android.view.View;

/***
 * YLRootFragment 用の、タッチイベントを消費するだけのリスナ.
 */
public final class RootTouchConsumeListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
