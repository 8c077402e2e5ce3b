package li.yapp.sdk.core.presentation.view;

import contextaware.ActivityInjector;

/**
 * Triggers the main activity's one-time injection when its context becomes available.
 */
public final class MainActivityContextListener implements ActivityInjector {
    public final Hilt_YLMainActivity activity;

    public MainActivityContextListener(Hilt_YLMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        activity.inject();
    }
}
