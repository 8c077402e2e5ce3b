/*
 * Forwards every global focus change in a view tree to FloatingLabelLayout.handleFocusChange for
 * the single layout given at construction, ignoring which views lost and gained focus.
 */
package app.form2.view;

import android.view.View;
import android.view.ViewTreeObserver;

import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout;

public final class FloatingLabelFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final FloatingLabelLayout layout;

    public FloatingLabelFocusListener(FloatingLabelLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        FloatingLabelLayout.handleFocusChange(this.layout);
    }
}
