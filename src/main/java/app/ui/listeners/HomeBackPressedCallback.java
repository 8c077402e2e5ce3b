/*
 * Triggers the hosting activity's back navigation when invoked, for use as a no-argument callback.
 */
package app.ui.listeners;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment;

public final class HomeBackPressedCallback extends Lambda implements Function0 {

    public final YLHomeFragment fragment;

    public HomeBackPressedCallback(YLHomeFragment yLHomeFragment) {
        super(0);
        this.fragment = yLHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fragment that is not attached has no activity, and then the call does nothing.
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // The back press goes through the dispatcher, so any registered back callbacks run
                // before the default behaviour.
                onBackPressedDispatcher.onBackPressed();
            }
        }
        // The lambda returns Unit to satisfy Function0.
        return Unit.INSTANCE;
    }
}
