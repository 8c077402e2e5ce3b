/*
 * Splits a packed long offset into two ints and stores each in its own state holder through
 * BookListKt helpers.
 */
package ebook;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

import n1.g1_2;

public final class PdfOffsetLambda extends tl.m_2 implements sl.l {
    public final g1_2 $xState;
    public final g1_2 $yState;

    public PdfOffsetLambda(g1_2 xState, g1_2 yState) {
        super(1);
        this.$xState = xState;
        this.$yState = yState;
    }

    @Override
    public final Object invoke(Object obj) {
        // With packed = (3L << 32) | 7, x receives 3; the shift is signed, so an upper half of
        // 0xFFFFFFFF gives -1.
        long packed = ((o3.l) obj).a;
        // The upper 32 bits hold the first component of the packed value
        BookListKt._access$PdfContent$lambda$8(this.$xState, (int) (packed >> 32));
        BookListKt._access$PdfContent$lambda$11(this.$yState, o3.l.b(packed));
        return fl.o_2.a;
    }
}
