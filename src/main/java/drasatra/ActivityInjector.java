package drasatra;

import e.b_2;

import li.yapp.sdk.features.news.presentation.view.Hilt_YLDrasaTraActivity;

/**
 * Holds the activity so that its injection can run later, when a() is called.
 */
public final class ActivityInjector implements b_2 {
    public final Hilt_YLDrasaTraActivity activity;

    public ActivityInjector(Hilt_YLDrasaTraActivity activity) {
        this.activity = activity;
    }

    // Runs the activity's dependency injection when the callback fires
    @Override
    public final void a() {
        activity.inject();
    }
}
