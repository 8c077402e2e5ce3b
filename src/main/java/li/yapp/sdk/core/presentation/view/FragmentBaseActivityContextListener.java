package li.yapp.sdk.core.presentation.view;

import contextaware.ActivityInjector;

/**
 * Bridges the context-available callback to inject() on the base activity; repeat calls are
 * ignored there.
 */
public final class FragmentBaseActivityContextListener implements ActivityInjector {
    public final Hilt_YLFragmentBaseActivity activity;

    public FragmentBaseActivityContextListener(Hilt_YLFragmentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        activity.inject();
    }
}
