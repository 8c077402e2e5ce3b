/*
 * Captures a PDF page and its scale so the BookListKt PDF content function can be called later as
 * a two-argument function taking a composer and an int.
 */
package ebook;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

public final class PdfPageComposable extends tl.m_2 implements sl.p_2 {
    /**
     * Flags fixed at creation; invoke forwards them with the lowest bit set, so 2 becomes 3 and 3
     * stays 3.
     */
    public final int $$changed;
    public final float $scale;
    public final PdfPages.Page $page;

    public PdfPageComposable(PdfPages.Page page, float scale, int changed) {
        super(2);
        this.$page = page;
        this.$scale = scale;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.j_2 composer = (n1.j_2) obj;
        ((Number) obj2).intValue();
        BookListKt._access$PdfContent(this.$page, this.$scale, composer, a.a_2.H(this.$$changed | 1));
        return fl.o_2.a;
    }
}
