package nq;

import e.b_2;

import li.yapp.sdk.features.ebook.presentation.view.Hilt_YLPdfJsReaderActivity;

/**
 * Same shape as the book reader injector: b_2's callback runs the PDF.js reader activity's
 * injection.
 */
public final class PdfJsReaderInjector implements b_2 {
    public final Hilt_YLPdfJsReaderActivity activity;

    public PdfJsReaderInjector(Hilt_YLPdfJsReaderActivity hilt_YLPdfJsReaderActivity) {
        this.activity = hilt_YLPdfJsReaderActivity;
    }

    @Override
    public final void a() {
        activity.inject();
    }
}
