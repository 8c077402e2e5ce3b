/*
 * Calls the BookGridListContainerKt thumbnail item preview with a composer, forwarding only the
 * stored flags.
 */
package ebook;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookGridListContainerKt;

public final class ThumbnailItemPreviewContent extends tl.m_2 implements sl.p_2 {
    /**
     * Passed on with the lowest bit set, so 6 becomes 7 and 7 stays 7.
     */
    public final int $$changed;

    public ThumbnailItemPreviewContent(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.j_2 composer = (n1.j_2) obj;
        ((Number) obj2).intValue();
        BookGridListContainerKt._access$ThumbnailItemPreview(composer, a.a_2.H(this.$$changed | 1));
        return fl.o_2.a;
    }
}
