/*
 * Captures a PDF page, a scale and an Android Size so the BookThumbnailKt PDF content function can
 * be called later as a two-argument function taking a composer and an int.
 */
package ebook;

import android.util.Size;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class ThumbnailPdfContent extends tl.m_2 implements sl.p_2 {
    public final int $$changed;
    public final float $scale;
    /**
     * Forwarded as the same Size reference, after the scale, in the order the target function
     * takes.
     */
    public final Size $size;
    public final PdfPages.Page $thumbnail;

    public ThumbnailPdfContent(PdfPages.Page page, float scale, Size size, int changed) {
        super(2);
        this.$thumbnail = page;
        this.$scale = scale;
        this.$size = size;
        this.$$changed = changed;
    }

    /**
     * The second argument is unboxed and discarded, so a non-Number throws ClassCastException; the
     * flags go out with the lowest bit set.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.j_2 composer = (n1.j_2) obj;
        ((Number) obj2).intValue();
        BookThumbnailKt._access$PdfContent_rAjV9yQ(this.$thumbnail, this.$scale, this.$size, composer, a.a_2.H(this.$$changed | 1));
        return fl.o_2.a;
    }
}
