/*
 * Captures one image page, its index and a scale so the BookThumbnailKt image content function can
 * be called later as a two-argument function taking a composer and an int.
 */
package ebook;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class ThumbnailImageContent extends tl.m_2 implements sl.p_2 {
    public final int $$changed;
    public final BookImageListPagesData.PageData $data;
    public final int $index;
    /**
     * Forwarded unchanged between the index and the composer, matching the order the target
     * function takes.
     */
    public final float $scale;

    public ThumbnailImageContent(BookImageListPagesData.PageData pageData, int index, float scale, int changed) {
        super(2);
        this.$data = pageData;
        this.$index = index;
        this.$scale = scale;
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
        BookThumbnailKt._access$ImageContent_TDGSqEk(this.$data, this.$index, this.$scale, composer, a.a_2.H(this.$$changed | 1));
        return fl.o_2.a;
    }
}
