/*
 * Once the welcome activity reports that a Context is available, it calls inject() on that
 * activity. The Context it is given is ignored.
 */
package welcome;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.introduction.presentation.view.Hilt_YLWelcomeActivity;

public final class WelcomeActivityInjector implements OnContextAvailableListener {
    public final Hilt_YLWelcomeActivity activity;

    public WelcomeActivityInjector(Hilt_YLWelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Nothing else happens here, so any setup that depends on injection has to run after this
        // callback.
        this.activity.inject();
    }
}
