/*
 * Ties injection to the androidx context-available callback, calling the activity's inject method
 * once a Context exists. The Context passed in is not used.
 */
package app.auth.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.auth.presentation.view.Hilt_YLAuthActivity;

import org.jetbrains.annotations.NotNull;

public final class HiltAuthActivityInjector implements OnContextAvailableListener {
    @NotNull
    public final Hilt_YLAuthActivity activity;

    public HiltAuthActivityInjector(@NotNull Hilt_YLAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
