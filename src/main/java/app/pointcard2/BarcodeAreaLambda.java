/*
 * Holds a card size, a barcode and change flags so that invoke can call
 * PointCardBarcodeKt._access$BarcodeArea again with them and the composer it is given. The integer
 * passed to invoke is unboxed and dropped, and the stored flags are used instead.
 */
package app.pointcard2;

import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

import fl.o_2;

public final class BarcodeAreaLambda extends m_2 implements p_2 {
    public final PointCardBlockViewBlueprint.Item.Barcode.Barcode_2 $barcode;
    public final RectDp $cardSize;
    public final int $$changed;

    public BarcodeAreaLambda(RectDp rectDp, PointCardBlockViewBlueprint.Item.Barcode.Barcode_2 barcode, int changed) {
        // The 2 passed up is the number of arguments invoke takes.
        super(2);
        this.$cardSize = rectDp;
        this.$barcode = barcode;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        j_2 composer = (j_2) composerArg;
        ((Number) num).intValue();
        // Bit 1 of the stored flags is set before they pass through a.a_2.H, so 6 becomes 7 and 7
        // stays 7.
        PointCardBarcodeKt._access$BarcodeArea(this.$cardSize, this.$barcode, composer, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
