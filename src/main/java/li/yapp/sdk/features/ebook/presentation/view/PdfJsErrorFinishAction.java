package li.yapp.sdk.features.ebook.presentation.view;

import fl.o_2;

import tl.m_2;

/**
 * Finishes the activity when the error action ends the session.
 */
public final class PdfJsErrorFinishAction extends m_2 implements sl.a_2 {
    public final YLPdfJsReaderActivity this$0;

    public PdfJsErrorFinishAction(YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(0);
        this.this$0 = yLPdfJsReaderActivity;
    }

    @Override // sl.a_2
    public final Object invoke() {
        this.this$0.finish();
        return o_2.a;
    }
}
