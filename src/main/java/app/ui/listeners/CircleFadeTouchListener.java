/*
 * Handles touches on the circle-fade home screen. Any touch stops autoplay and sets the fade to
 * fully complete before the event goes to the fragment's gesture detector.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CircleFadeTouchListener implements View.OnTouchListener {

    public final YLHomeCircleFadeFragment fragment;

    public CircleFadeTouchListener(YLHomeCircleFadeFragment yLHomeCircleFadeFragment) {
        this.fragment = yLHomeCircleFadeFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        YLHomeCircleFadeFragment.Companion companion = YLHomeCircleFadeFragment.Companion;
        YLHomeCircleFadeFragment yLHomeCircleFadeFragment = this.fragment;
        // Checks that the captured fragment reference is not null before it is used.
        Intrinsics.checkNotNullParameter(yLHomeCircleFadeFragment, "this$0");
        yLHomeCircleFadeFragment.setAutoPlay$yappli_app(false);
        // A progress of 1.0 jumps straight to the finished fade state.
        yLHomeCircleFadeFragment.setFadeProgress$yappli_app(1.0);
        GestureDetector gestureDetector = yLHomeCircleFadeFragment.getGestureDetector$yappli_app();
        // Without a gesture detector the touch is still consumed. Returning true keeps the later
        // events of the gesture coming to this listener.
        if (gestureDetector == null) {
            return true;
        }
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
