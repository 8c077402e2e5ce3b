package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import sl.a_2;

import tl.m_2;

import fl.o_2;

/**
 * Zero-argument click handler for the no-login button. Each call sends one link action event to
 * the captured interface.
 */
public final class NoLoginButtonClickLambda extends m_2 implements a_2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Button $button;
    public final AtomInterface $interface;

    public NoLoginButtonClickLambda(AtomInterface atomInterface, PointCardBlockViewBlueprint.Item.NoLogin.Button button) {
        super(0);
        this.$interface = atomInterface;
        this.$button = button;
    }

    public final void sendLinkAction() {
        // The button's action is sent together with its analytics data, both read at click time.
        this.$interface.event(new AtomInterface.Event.LinkAction(this.$button.getAction(), this.$button.getActionAnalytics()));
    }

    @Override
    public final Object invoke() {
        sendLinkAction();
        return o_2.a;
    }
}
