package li.yapp.sdk.features.ebook.presentation.view;

import fl.o_2;

import tl.m_2;

/**
 * Close button over the normal content finishes the activity.
 */
public final class PdfJsFullscreenCloseAction extends m_2 implements sl.a_2 {
    public final YLPdfJsReaderActivity this$0;

    public PdfJsFullscreenCloseAction(YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(0);
        this.this$0 = yLPdfJsReaderActivity;
    }

    @Override // sl.a_2
    public final Object invoke() {
        this.this$0.finish();
        return o_2.a;
    }
}
