/*
 * Shared touch handler whose kind decides the behaviour. Kind 0 resets the mosaic fragment and
 * passes the event to its gesture detector. Any other kind keeps a text input's parent from
 * stealing the gesture while it is in progress.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputEditText;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {

    public final int kind;

    public final Object target;

    public TouchListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object obj = this.target;
        // Starts as true, so the parent is blocked from intercepting for every action except the
        // end of a gesture.
        boolean disallow = true;
        switch (kind) {
            case 0:
                YLHomeMosaicFragment yLHomeMosaicFragment = (YLHomeMosaicFragment) obj;
                int stable = YLHomeMosaicFragment.$stable;
                Intrinsics.checkNotNullParameter(yLHomeMosaicFragment, "this$0");
                // Any touch clears the loaded flag and sets the scale back to 1.0 before gesture
                // detection runs.
                yLHomeMosaicFragment.setLoaded$yappli_app(false);
                yLHomeMosaicFragment.setScale$yappli_app(1.0);
                GestureDetector gestureDetector = yLHomeMosaicFragment.getGestureDetector$yappli_app();
                // The event is consumed whether or not a gesture detector exists.
                if (gestureDetector == null) {
                    return true;
                }
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            default:
                TextInputEditText textInputEditText = (TextInputEditText) obj;
                int stable2 = InputTextComponentItem.$stable;
                Intrinsics.checkNotNullParameter(textInputEditText, "$this_apply");
                ViewParent parent = textInputEditText.getParent();
                int action = motionEvent.getAction();
                // Let the parent intercept again once the gesture ends (ACTION_UP or ACTION_CANCEL)
                if (action == 1 || action == 3) {
                    disallow = false;
                }
                // Blocking interception lets the text field scroll its own content instead of the
                // enclosing scroll container taking the drag.
                parent.requestDisallowInterceptTouchEvent(disallow);
                // Returning false lets the text field still handle the event itself, for example
                // to move the cursor or select text.
                return false;
        }
    }
}
