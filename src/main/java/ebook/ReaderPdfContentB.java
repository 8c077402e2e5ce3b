/*
 * Captures PDF page data, a page index and a width and height so the BookReaderKt PDF content
 * function can be called later with a composer.
 */
package ebook;

import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;

public final class ReaderPdfContentB extends tl.m_2 implements sl.p_2 {
    public final int $$changed;
    public final BookPdfPagesData $data;
    public final int $index;
    /**
     * Width and height are forwarded unchanged, after the index and in that order, because the
     * target function expects them in that position.
     */
    public final float $widthDp;
    public final float $heightDp;

    public ReaderPdfContentB(BookPdfPagesData bookPdfPagesData, int index, float widthDp, float heightDp, int changed) {
        super(2);
        this.$data = bookPdfPagesData;
        this.$index = index;
        this.$widthDp = widthDp;
        this.$heightDp = heightDp;
        this.$$changed = changed;
    }

    /**
     * Only the composer is used; the second argument is cast and unboxed, so a non-Number throws
     * ClassCastException, and the flags go out with the lowest bit set.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.j_2 composer = (n1.j_2) obj;
        ((Number) obj2).intValue();
        BookReaderKt._access$PdfContent_T43hY1o(this.$data, this.$index, this.$widthDp, this.$heightDp, composer, a.a_2.H(this.$$changed | 1));
        return fl.o_2.a;
    }
}
