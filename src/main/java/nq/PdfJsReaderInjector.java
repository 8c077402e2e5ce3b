package nq;

import androidx.activity.contextaware.OnContextAvailableListener;

import li.yapp.sdk.features.ebook.presentation.view.Hilt_YLPdfJsReaderActivity;

/**
 * Same shape as the book reader injector: OnContextAvailableListener's callback runs the PDF.js reader activity's
 * injection.
 */
public final class PdfJsReaderInjector implements OnContextAvailableListener {
    public final Hilt_YLPdfJsReaderActivity activity;

    public PdfJsReaderInjector(Hilt_YLPdfJsReaderActivity hilt_YLPdfJsReaderActivity) {
        this.activity = hilt_YLPdfJsReaderActivity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
