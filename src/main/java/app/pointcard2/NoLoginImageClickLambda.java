/*
 * Click handler for a no-login image. Each invoke builds an AtomInterface.Event.LinkAction from
 * the image's action and analytics attribute, sends it to the captured interface and returns
 * Unit.INSTANCE.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoLoginImageClickLambda extends Lambda implements Function0 {
    public final AtomInterface $interface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image $noLoginImage;

    public NoLoginImageClickLambda(AtomInterface atomInterface, PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        super(0);
        this.$interface = atomInterface;
        this.$noLoginImage = image;
    }

    /**
     * Both values are read from the image at click time. Repeated calls each send a new event,
     * with no guard against duplicates.
     */
    public final void sendLinkAction() {
        this.$interface.event(new AtomInterface.Event.LinkAction(this.$noLoginImage.getAction(), this.$noLoginImage.getAnalyticsAttribute()));
    }

    @Override
    public final Object invoke() {
        sendLinkAction();
        return Unit.INSTANCE;
    }
}
