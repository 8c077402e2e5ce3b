/*
 * Finishes the captured PDF.js reader activity when invoked.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfJsErrorFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLPdfJsReaderActivity this$0;

    public PdfJsErrorFinishAction(YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(0);
        this.this$0 = yLPdfJsReaderActivity;
    }

    @Override // Function0
    public final Unit invoke() {
        // No argument is taken; each call finishes the activity captured in the constructor and
        // returns Unit.
        this.this$0.finish();
        return Unit.INSTANCE;
    }
}
