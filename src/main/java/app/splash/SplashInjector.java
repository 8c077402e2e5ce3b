package app.splash;

import e.b_2;

import li.yapp.sdk.Hilt_YLSplashActivity;

public final class SplashInjector implements b_2 {
    public final Hilt_YLSplashActivity activity;

    /**
     * Holds the activity so injection can run later, when a() is called.
     */
    public SplashInjector(Hilt_YLSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.inject();
    }
}
