package ebook;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

/**
 * Shared lambda that accepts a reader page state and does nothing with it.
 */
public final class ReaderPageStateNoOp extends tl.m_2 implements sl.l {
    public static final ReaderPageStateNoOp INSTANCE = new ReaderPageStateNoOp();

    public ReaderPageStateNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null state throws here, even though it is otherwise ignored.
        tl.k_2.f((BookReaderPageState) obj, "it");
        return fl.o_2.a;
    }
}
