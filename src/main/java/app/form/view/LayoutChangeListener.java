/*
 * Forwards a view's layout changes to the component adapter's layoutChangeCallback, packing the
 * new bounds and the old bounds into two Rect objects. The callback field is read on each change,
 * so a callback set or cleared after construction still takes effect.
 */
package app.form.view;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function3;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final Form2InputPageFragment.ComponentAdapter adapter;

    public LayoutChangeListener(Form2InputPageFragment.ComponentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Form2InputPageFragment.ComponentAdapter componentAdapter = this.adapter;
        Function3 callback = componentAdapter.layoutChangeCallback;
        // With no callback set, the change is simply dropped.
        if (callback != null) {
            callback.invoke(view, new Rect(left, top, right, bottom), new Rect(oldLeft, oldTop, oldRight, oldBottom));
        }
    }
}
