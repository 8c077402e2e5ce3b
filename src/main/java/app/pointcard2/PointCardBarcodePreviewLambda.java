/*
 * Re-invokes PointCardBarcodeKt._access$Preview with the composer given to invoke and the captured
 * flags, which are its only state.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

import fl.o_2;

public final class PointCardBarcodePreviewLambda extends m_2 implements p_2 {
    public final int $$changed;

    public PointCardBarcodePreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        j_2 composer = (j_2) composerArg;
        ((Number) num).intValue();
        // ORing with 1 sets the lowest bit of the stored flags, so 2 becomes 3, before a.a_2.H
        // sees them.
        PointCardBarcodeKt._access$Preview(composer, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
