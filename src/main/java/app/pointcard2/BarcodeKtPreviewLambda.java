/*
 * Calls BarcodeKt._access$Preview again with the composer it is given and the flags captured at
 * construction; it holds no other state.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.BarcodeKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

import fl.o_2;

public final class BarcodeKtPreviewLambda extends m_2 implements p_2 {
    public final int $$changed;

    public BarcodeKtPreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        j_2 composer = (j_2) composerArg;
        ((Number) num).intValue();
        // Flags are ORed with 1 first, so 0 becomes 1 and 4 becomes 5.
        BarcodeKt._access$Preview(composer, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
