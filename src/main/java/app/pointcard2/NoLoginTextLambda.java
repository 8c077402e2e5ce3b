/*
 * Holds a no-login message and change flags, so invoke can pass them with a composer to
 * PointCardNoLoginKt._access$Text. The message is the only data this lambda carries.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

import fl.o_2;

public final class NoLoginTextLambda extends m_2 implements p_2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Message $noLoginMessage;
    public final int $$changed;

    public NoLoginTextLambda(PointCardBlockViewBlueprint.Item.NoLogin.Message message, int changed) {
        super(2);
        this.$noLoginMessage = message;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        j_2 composer = (j_2) composerArg;
        ((Number) num).intValue();
        // The flags ORed with 1 reach a.a_2.H; for example 4 becomes 5. The Number argument is
        // unboxed but ignored.
        PointCardNoLoginKt._access$Text(this.$noLoginMessage, composer, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
