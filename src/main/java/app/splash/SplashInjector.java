/*
 * Listener that calls inject on the Hilt splash activity once the activity's context becomes
 * available.
 */
package app.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.Hilt_YLSplashActivity;

public final class SplashInjector implements OnContextAvailableListener {
    public final Hilt_YLSplashActivity activity;

    public SplashInjector(Hilt_YLSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
