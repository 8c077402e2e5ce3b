/*
 * Zero-argument callback that dismisses the YLCheckinDialog given to its constructor and returns
 * Unit, so the dialog can be closed from anywhere a Function0 is expected.
 */
package app.calmerio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLCheckinDialog dialog;

    public DismissDialogAction(final YLCheckinDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
