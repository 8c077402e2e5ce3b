package barcode;

import contextaware.ActivityInjector;

import li.yapp.sdk.features.barcode.presentation.view.Hilt_YLBarcodeReaderActivity;

/**
 * Forwards injection to the activity's own inject method and holds only the activity reference.
 */
public final class BarcodeActivityInjector implements ActivityInjector {
    public final Hilt_YLBarcodeReaderActivity activity;

    public BarcodeActivityInjector(Hilt_YLBarcodeReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override // contextaware.ActivityInjector
    public final void inject() {
        this.activity.inject();
    }
}
