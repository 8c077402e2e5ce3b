package welcome;

import contextaware.ActivityInjector;

import li.yapp.sdk.features.introduction.presentation.view.Hilt_YLWelcomeActivity;

/**
 * Forwards injection to the activity's own inject method and holds only the activity reference.
 */
public final class WelcomeActivityInjector implements ActivityInjector {
    public final Hilt_YLWelcomeActivity activity;

    public WelcomeActivityInjector(Hilt_YLWelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // contextaware.ActivityInjector
    public final void inject() {
        this.activity.inject();
    }
}
