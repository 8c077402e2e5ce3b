package li.yapp.sdk.features.ebook.presentation.view;

import fl.o_2;

import tl.m_2;

/**
 * Retry callback: reloads the data from the activity's api url.
 */
public final class PdfJsLoadDataAction extends m_2 implements sl.a_2 {
    public final YLPdfJsReaderActivity this$0;

    public PdfJsLoadDataAction(YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(0);
        this.this$0 = yLPdfJsReaderActivity;
    }

    @Override // sl.a_2
    public final Object invoke() {
        YLPdfJsReaderActivity._access$getViewModel(this.this$0).loadData(YLPdfJsReaderActivity._access$getApiUrl(this.this$0));
        return o_2.a;
    }
}
