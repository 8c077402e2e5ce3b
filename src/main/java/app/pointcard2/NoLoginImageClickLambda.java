package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import sl.a_2;

import tl.m_2;

import fl.o_2;

/**
 * Zero-argument click handler for the no-login image. Each call sends a single link action event.
 */
public final class NoLoginImageClickLambda extends m_2 implements a_2 {
    public final AtomInterface $interface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image $noLoginImage;

    public NoLoginImageClickLambda(AtomInterface atomInterface, PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        super(0);
        this.$interface = atomInterface;
        this.$noLoginImage = image;
    }

    public final void sendLinkAction() {
        // The image's action is paired with its event tracking value, read when the click happens.
        this.$interface.event(new AtomInterface.Event.LinkAction(this.$noLoginImage.getAction(), this.$noLoginImage.getActionEventTracking()));
    }

    @Override
    public final Object invoke() {
        sendLinkAction();
        return o_2.a;
    }
}
