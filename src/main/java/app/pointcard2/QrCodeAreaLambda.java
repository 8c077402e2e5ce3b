/*
 * Keeps a QR code and change flags so that invoke can call PointCardQRCodeKt._access$QrCodeArea
 * again with them and a new composer.
 */
package app.pointcard2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

import fl.o_2;

public final class QrCodeAreaLambda extends m_2 implements p_2 {
    public final PointCardBlockViewBlueprint.Item.QRCode.QRCode_2 $qrCode;
    public final int $$changed;

    public QrCodeAreaLambda(PointCardBlockViewBlueprint.Item.QRCode.QRCode_2 qrCode, int changed) {
        super(2);
        this.$qrCode = qrCode;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        j_2 composer = (j_2) composerArg;
        ((Number) num).intValue();
        // The stored flags, not invoke's Number argument, are used: bit 1 is set, so 6 becomes 7,
        // before a.a_2.H.
        PointCardQRCodeKt._access$QrCodeArea(this.$qrCode, composer, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
