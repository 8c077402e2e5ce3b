/*
 * Intercepts the back key for a slide-fade dialog. When the key is released, it plays the dialog's
 * animation with false and consumes the event. Every other key, and the key press itself, returns
 * false and falls through to normal handling.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog;

public final class SlideFadeKeyListener implements DialogInterface.OnKeyListener {
    public final YLSlideFadeDialog dialog;

    public SlideFadeKeyListener(YLSlideFadeDialog slideFadeDialog) {
        this.dialog = slideFadeDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        YLSlideFadeDialog slideDialog = this.dialog;
        YLSlideFadeDialog.Companion companion = YLSlideFadeDialog.Companion;
        Intrinsics.checkNotNullParameter(slideDialog, "this$0");
        // Only the release of the back key (code 4, action up) is handled.
        if (keyEvent == null || keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        // Returning true after this consumes the release, so the dialog's default back handling
        // does not also run.
        slideDialog.animate(false);
        return true;
    }
}
