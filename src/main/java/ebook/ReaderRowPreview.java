/*
 * Calls the BookReaderContainerKt row reader preview with a composer, forwarding only the stored
 * flags.
 */
package ebook;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class ReaderRowPreview extends tl.m_2 implements sl.p_2 {
    /**
     * Passed on with the lowest bit set, so 0 becomes 1.
     */
    public final int $$changed;

    public ReaderRowPreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n1.j_2 composer = (n1.j_2) obj;
        ((Number) obj2).intValue();
        BookReaderContainerKt._access$TestRowReader(composer, a.a_2.H(this.$$changed | 1));
        return fl.o_2.a;
    }
}
