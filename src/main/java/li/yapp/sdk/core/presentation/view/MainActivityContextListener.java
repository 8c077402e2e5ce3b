/*
 * Calls inject() on its Hilt_YLMainActivity once the activity's Context is available; that
 * activity adds this listener in its constructor, and its injected flag turns repeat callbacks
 * into no-ops.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_YLMainActivity activity;

    public MainActivityContextListener(Hilt_YLMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.inject();
    }
}
