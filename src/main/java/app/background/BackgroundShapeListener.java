/*
 * On each global layout pass of the given view, builds a StateListDrawable from two optional
 * appearances and sets it as the view's background. The focused appearance is turned into a
 * drawable by ViewBindingAdapterKt.createBackgroundDrawable and registered for both the focused
 * and selected states. The default appearance is registered last with an empty state set.
 */
package app.background;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance;
import li.yapp.sdk.features.form2.presentation.view.util.binding.ViewBindingAdapterKt;

public final class BackgroundShapeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BackgroundShapeAppearance $defaultAppearance;
    public final BackgroundShapeAppearance $focusedAppearance;
    public final View $this_setBackgroundShape;

    public BackgroundShapeListener(View view, BackgroundShapeAppearance focusedAppearance, BackgroundShapeAppearance defaultAppearance) {
        this.$this_setBackgroundShape = view;
        this.$focusedAppearance = focusedAppearance;
        this.$defaultAppearance = defaultAppearance;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.$this_setBackgroundShape;
        StateListDrawable stateListDrawable = new StateListDrawable();
        BackgroundShapeAppearance focusedAppearance = this.$focusedAppearance;
        // A null focused appearance adds no focused or selected entries. If both appearances are
        // null, the view gets an empty StateListDrawable.
        if (focusedAppearance != null) {
            Drawable focusedDrawable = ViewBindingAdapterKt.createBackgroundDrawable(focusedAppearance, view);
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
            // The same drawable instance serves both states, so a selected view looks exactly like
            // a focused one.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, focusedDrawable);
        }
        BackgroundShapeAppearance defaultAppearance = this.$defaultAppearance;
        if (defaultAppearance != null) {
            // An empty state set matches every state. StateListDrawable uses the first matching
            // entry in insertion order, so this entry is only the fallback because it is added
            // after the focused and selected ones.
            stateListDrawable.addState(new int[0], ViewBindingAdapterKt.createBackgroundDrawable(defaultAppearance, view));
        }
        view.setBackground(stateListDrawable);
    }
}
