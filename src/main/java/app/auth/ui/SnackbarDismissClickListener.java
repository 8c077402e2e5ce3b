/*
 * On click, restarts the app through YLRouter using the stored activity. It then calls b(3) on the
 * Snackbar held in the reference's y field, if there is one.
 */
package app.auth.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

import org.jetbrains.annotations.NotNull;

import tl.c0_2;

public final class SnackbarDismissClickListener implements View.OnClickListener {
    @NotNull
    public final YLAuthActivity activity;
    @NotNull
    public final c0_2 snackbar;

    public SnackbarDismissClickListener(@NotNull YLAuthActivity activity, @NotNull c0_2 snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View it) {
        YLAuthActivity authActivity = this.activity;
        c0_2 snackbarRef = this.snackbar;
        YLAuthActivity.Companion unused = YLAuthActivity.Companion;
        YLRouter.Companion.restartApp(authActivity);
        // The field is read at click time, so a Snackbar stored after this listener was built is
        // still found. A null value simply skips the call.
        Snackbar current = (Snackbar) snackbarRef.y;
        if (current != null) {
            current.b(3);
        }
    }
}
