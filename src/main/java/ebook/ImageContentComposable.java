/*
 * Captures one image page and its index so the BookListKt image content function can be called
 * later as a two-argument function taking a composer and an int.
 */
package ebook;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

public final class ImageContentComposable extends tl.m_2 implements sl.p_2 {
    /**
     * Flags fixed at creation; invoke forwards them with the lowest bit set, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int $$changed;
    public final int $index;
    public final BookImageListPagesData.PageData $pageData;

    public ImageContentComposable(BookImageListPagesData.PageData pageData, int index, int changed) {
        super(2);
        this.$pageData = pageData;
        this.$index = index;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int value of the second argument is read and then discarded; a non-Number there
        // throws ClassCastException.
        n1.j_2 composer = (n1.j_2) obj;
        ((Number) obj2).intValue();
        BookListKt._access$ImageContent(this.$pageData, this.$index, composer, a.a_2.H(this.$$changed | 1));
        return fl.o_2.a;
    }
}
