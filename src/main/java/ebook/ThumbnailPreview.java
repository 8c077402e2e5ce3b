/*
 * Calls the BookThumbnailKt thumbnail test preview with a composer, forwarding only the stored
 * flags.
 */
package ebook;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class ThumbnailPreview extends tl.m_2 implements sl.p_2 {
    /**
     * Passed on with the lowest bit set, so 8 becomes 9 and 9 stays 9.
     */
    public final int $$changed;

    public ThumbnailPreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.j_2 composer = (n1.j_2) obj;
        ((Number) obj2).intValue();
        BookThumbnailKt._access$TestThumbnail(composer, a.a_2.H(this.$$changed | 1));
        return fl.o_2.a;
    }
}
