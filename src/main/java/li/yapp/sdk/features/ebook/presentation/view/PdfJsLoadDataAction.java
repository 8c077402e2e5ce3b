/*
 * Asks the captured activity's PdfJsReaderViewModel to load data from the activity's API URL each
 * time it runs.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfJsLoadDataAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLPdfJsReaderActivity this$0;

    public PdfJsLoadDataAction(YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(0);
        this.this$0 = yLPdfJsReaderActivity;
    }

    @Override // Function0
    public final Unit invoke() {
        // Both the view model and the URL are fetched through the activity's accessors at call
        // time, so a repeat call, such as a retry, uses the current values.
        YLPdfJsReaderActivity._access$getViewModel(this.this$0).loadData(YLPdfJsReaderActivity._access$getApiUrl(this.this$0));
        return Unit.INSTANCE;
    }
}
