/*
 * Triggers the activity's Hilt injection from the context-available callback, so injection runs
 * when the activity reports a context.
 */
package pointcard.observers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.point2.presentation.view.Hilt_YLPointCardFullScreenActivity;

/**
 Injector for the point card full screen mode activity.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    public final Hilt_YLPointCardFullScreenActivity activity;

    public ActivityInjector(Hilt_YLPointCardFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The passed context is not used.
        activity.inject();
    }
}
