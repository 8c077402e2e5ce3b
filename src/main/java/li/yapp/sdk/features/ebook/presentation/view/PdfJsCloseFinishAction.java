/*
 * Closes the captured PDF.js reader activity by calling finish() when invoked.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfJsCloseFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLPdfJsReaderActivity this$0;

    public PdfJsCloseFinishAction(YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(0);
        this.this$0 = yLPdfJsReaderActivity;
    }

    @Override // Function0
    public final Unit invoke() {
        // The activity reference is fixed at construction, so every call finishes that same
        // instance and returns Unit.
        this.this$0.finish();
        return Unit.INSTANCE;
    }
}
