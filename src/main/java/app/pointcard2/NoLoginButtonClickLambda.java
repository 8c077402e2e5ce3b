/*
 * Zero-argument Kotlin function used as a no-login button's click handler. Each call to invoke
 * sends exactly one AtomInterface.Event.LinkAction to the captured interface and returns
 * Unit.INSTANCE.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoLoginButtonClickLambda extends Lambda implements Function0 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Button $button;
    public final AtomInterface $interface;

    public NoLoginButtonClickLambda(AtomInterface atomInterface, PointCardBlockViewBlueprint.Item.NoLogin.Button button) {
        super(0);
        this.$interface = atomInterface;
        this.$button = button;
    }

    /**
     * Action and analytics attribute are read from the button when this runs, not when the lambda
     * is built. Nothing here suppresses repeated clicks, so every call sends another event.
     */
    public final void sendLinkAction() {
        this.$interface.event(new AtomInterface.Event.LinkAction(this.$button.getAction(), this.$button.getAnalyticsAttribute()));
    }

    @Override
    public final Object invoke() {
        sendLinkAction();
        return Unit.INSTANCE;
    }
}
