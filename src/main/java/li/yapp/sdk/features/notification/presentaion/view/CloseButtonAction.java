package li.yapp.sdk.features.notification.presentaion.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click handler that forwards the close button tap to the dialog's view model.
public final class CloseButtonAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The fragment is held so that the view model is looked up at tap time, not when the action is
     * created.
     */
    public final YLNotificationDialogFragment fragment;

    public CloseButtonAction(YLNotificationDialogFragment yLNotificationDialogFragment) {
        super(0);
        this.fragment = yLNotificationDialogFragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.getViewModel().onClickCloseButton();
        // The tap handler returns the unit singleton as its result.
        return Unit.INSTANCE;
    }
}
