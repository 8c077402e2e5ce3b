/*
 * Turns a touch-down on the list screen's free-word field into a character offset, hands it to the
 * view model's onClickSearch and consumes that touch.
 */
package app.valvilia.listeners;

import android.view.MotionEvent;
import android.view.View;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;

public final class ListSearchTouchListener implements View.OnTouchListener {
    public final YLValviLiaListFragment fragment;

    public ListSearchTouchListener(YLValviLiaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean result = false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float drawableSize = fragment.getBinding().freeWordEdit.getCompoundPaddingLeft();
            // Subtracting the left compound padding, which includes any left drawable, puts x in
            // text-layout coordinates; a tap at x=120 with 40 px of padding becomes 80.
            x = x - drawableSize;
            int offset = fragment.getBinding().freeWordEdit.getLayout().getOffsetForHorizontal(0, x);            // タップした位置を特定。
            result = true;
            fragment.getViewModel().onClickSearch(offset);
        }

        // Move, up and other actions return false and are not consumed.
        return result;
    }
}
