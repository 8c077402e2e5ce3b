/*
 * Captures a no-login image, the AtomInterface and change flags, then on invoke hands them with
 * the given composer to PointCardNoLoginKt._access$Image. The flags come from construction time,
 * not from invoke's second argument.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import n1.j_2;

import sl.p_2;

import tl.m_2;

import fl.o_2;

public final class NoLoginImageAreaLambda extends m_2 implements p_2 {
    public final AtomInterface $interface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image $noLoginImage;
    public final int $$changed;

    /**
     * The image is taken first and the interface second, the same order that invoke passes them on
     * in.
     */
    public NoLoginImageAreaLambda(PointCardBlockViewBlueprint.Item.NoLogin.Image image, AtomInterface atomInterface, int changed) {
        super(2);
        this.$noLoginImage = image;
        this.$interface = atomInterface;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        j_2 composer = (j_2) composerArg;
        ((Number) num).intValue();
        // Setting bit 1 on the stored flags: 0 becomes 1, 2 becomes 3.
        PointCardNoLoginKt._access$Image(this.$noLoginImage, this.$interface, composer, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
