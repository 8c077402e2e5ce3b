/*
 * Calls PointCardNoLoginKt._access$Preview again with a supplied composer and the flags captured
 * when the lambda was made.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

import fl.o_2;

public final class NoLoginPreviewLambda extends m_2 implements p_2 {
    public final int $$changed;

    public NoLoginPreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        j_2 composer = (j_2) composerArg;
        ((Number) num).intValue();
        // The captured flags get bit 1 set; 0 becomes 1. The unboxed Number from invoke plays no
        // part.
        PointCardNoLoginKt._access$Preview(composer, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
