package li.yapp.sdk.features.ebook.presentation.view;

import fl.o_2;

import tl.m_2;

/**
 * Closes the reader activity; the reader screen uses it as its exit callback.
 */
public final class ReaderActivityFinishAction extends m_2 implements sl.a_2 {
    public final YLBookReaderActivity this$0;

    public ReaderActivityFinishAction(YLBookReaderActivity yLBookReaderActivity) {
        super(0);
        this.this$0 = yLBookReaderActivity;
    }

    @Override // sl.a_2
    public final Object invoke() {
        this.this$0.finish();
        return o_2.a;
    }
}
