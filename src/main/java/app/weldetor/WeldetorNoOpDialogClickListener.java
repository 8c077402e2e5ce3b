/*
 * Ignores dialog clicks: onClick only reads the fragment's companion object and changes no state,
 * so a button given this listener has no effect of its own.
 */
package app.weldetor;

import android.content.DialogInterface;

import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;

public final class WeldetorNoOpDialogClickListener implements DialogInterface.OnClickListener {
    public WeldetorNoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        YLWeldetorFragment.Companion companion = YLWeldetorFragment.Companion;
    }
}
