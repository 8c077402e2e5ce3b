package app.auth.ui;

import e.b_2;

import li.yapp.sdk.features.auth.presentation.view.Hilt_YLAuthActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Triggers Hilt injection on the activity when the callback fires.
 */
public final class HiltAuthActivityInjector implements b_2 {
    @NotNull
    public final Hilt_YLAuthActivity activity;

    public HiltAuthActivityInjector(@NotNull Hilt_YLAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
