/*
 * Zero-argument callback that, when invoked, asks the stored barcode reader fragment to navigate
 * to its history screen. It returns Unit so it fits wherever a Kotlin no-argument lambda is
 * expected.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToHistoryAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLBarcodeReaderFragment this$0;

    public NavigateToHistoryAction(YLBarcodeReaderFragment yLBarcodeReaderFragment) {
        super(0);
        this.this$0 = yLBarcodeReaderFragment;
    }

    @Override
    public final Unit invoke() {
        this.this$0.navigateToBarcodeReaderHistory();
        return Unit.INSTANCE;
    }
}
