/*
 * Keeps a no-login button, the AtomInterface and change flags so invoke can call
 * PointCardNoLoginKt._access$Button again with a composer. The interface travels with the button
 * so the called code receives both.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import n1.j_2;

import sl.p_2;

import tl.m_2;

import fl.o_2;

public final class NoLoginButtonLambda extends m_2 implements p_2 {
    public final AtomInterface $interface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Button $noLoginButton;
    public final int $$changed;

    /**
     * The argument order here differs from the field order, but invoke passes button before
     * interface, the same order the constructor takes them.
     */
    public NoLoginButtonLambda(PointCardBlockViewBlueprint.Item.NoLogin.Button button, AtomInterface atomInterface, int changed) {
        super(2);
        this.$noLoginButton = button;
        this.$interface = atomInterface;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        j_2 composer = (j_2) composerArg;
        ((Number) num).intValue();
        // The flags are ORed with 1 before a.a_2.H; for example 8 becomes 9. The Number argument
        // to invoke is ignored.
        PointCardNoLoginKt._access$Button(this.$noLoginButton, this.$interface, composer, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
