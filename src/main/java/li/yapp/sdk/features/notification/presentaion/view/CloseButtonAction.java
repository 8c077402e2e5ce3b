package li.yapp.sdk.features.notification.presentaion.view;

import fl.o_2;

import tl.m_2;

// Click handler that forwards the close button tap to the dialog's view model.
public final class CloseButtonAction extends m_2 implements sl.a_2 {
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
    public final Object invoke() {
        this.fragment.getViewModel().onClickCloseButton();
        // The tap handler returns the unit singleton as its result.
        return o_2.a;
    }
}
