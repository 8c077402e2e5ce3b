/*
 * Forwards the context-available callback to Hilt_FullScreenFragmentActivity.inject(), so
 * injection happens once a Context exists instead of during construction; the Context argument is
 * ignored.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FullScreenActivityContextListener implements OnContextAvailableListener {
    public final Hilt_FullScreenFragmentActivity activity;

    public FullScreenActivityContextListener(Hilt_FullScreenFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.inject();
    }
}
